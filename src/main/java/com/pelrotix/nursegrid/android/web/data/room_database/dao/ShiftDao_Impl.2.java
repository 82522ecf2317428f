package com.pelrotix.nursegrid.android.web.data.room_database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrotix.nursegrid.android.web.data.model.Shift;
import com.pelrotix.nursegrid.android.web.data.room_database.converters.ManagedShiftTypeConverter;
import com.pelrotix.nursegrid.android.web.data.room_database.converters.ShiftReflectionConverter;
import com.pelrotix.nursegrid.android.web.data.room_database.converters.StaffPoolTypeConverter;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implementation of ShiftDao backed by the Room database. Holds delete
 * statements and shift queries that read rows into Shift objects.
 */
public final class ShiftDao_Impl extends ShiftDao {
  /**
   * Every read and delete in this class goes through this database, which owns the transactions
   * and the invalidation tracker that drives getLiveDataShifts.
   */
  private final RoomDatabase __db;

  /**
   * This delete statement is reused across calls. Each acquire must be matched by exactly one
   * release, or later callers of deleteAllShifts cannot get the statement back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllShifts;

  /**
   * This statement is shared like the one above. Its single argument is rebound on every call, so
   * the bound value does not persist between calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteShiftByShiftId;

  @Override
  public int deleteAllShifts() {
    // Rejects being called from inside a suspending transaction on this database. This method
    // blocks, so it must also run off the main thread.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after
    // endTransaction. The same compiled statement is shared by all callers, and releasing it
    // earlier would let another caller rebind it mid-use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllShifts.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the delete back, so either every row is removed or none is. Returns the number of
      // rows removed, which is 0 on an empty table.
      __db.endTransaction();
      __preparedStmtOfDeleteAllShifts.release(_stmt);
    }
  }

  @Override
  public int deleteShiftByShiftId(final int shiftId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShiftByShiftId.acquire();
    int _argIndex = 1;
    // SQLite bind indexes start at 1, not 0. The int id is widened to long, so any int value binds
    // unchanged.
    _stmt.bindLong(_argIndex, shiftId);
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 when no row has this shiftId. The caller
      // can use this count to tell a miss from a hit.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction must run before the statement is released, so the statement goes back to
      // the pool only after its transaction has ended.
      __db.endTransaction();
      __preparedStmtOfDeleteShiftByShiftId.release(_stmt);
    }
  }

  @Override
  public Maybe<List<Shift>> getShifts() {
    // start is read with getString below. If it is stored as text, ASC compares characters, so
    // rows follow time order only when every value has the same fixed-width format.
    final String _sql = "SELECT * FROM shifts ORDER BY start ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable is deferred, so no query runs until subscription. Because call() always returns
    // a list, possibly empty, and never null, this Maybe emits success or an error and never
    // completes empty.
    return Maybe.fromCallable(new Callable<List<Shift>>() {
      @Override
      public List<Shift> call() throws Exception {
        // No cancellation signal is passed, so once started the query runs to the end even if the
        // subscriber disposes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is resolved once per query rather than once per row. A renamed or
          // missing column throws here, before any row is read, so either the whole list is
          // returned or nothing is.
          final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
          final int _cursorIndexOfShiftTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftTypeId");
          final int _cursorIndexOfManagedShiftTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "managedShiftTypeId");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfWorksiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "worksiteId");
          final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUserId");
          final int _cursorIndexOfLastModifiedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedByUserId");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
          final int _cursorIndexOfHospitalName = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalName");
          final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
          final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentName");
          final int _cursorIndexOfIsCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "isCharge");
          final int _cursorIndexOfIsPreceptor = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreceptor");
          final int _cursorIndexOfIsAbsent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbsent");
          final int _cursorIndexOfIsFlexOff = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlexOff");
          final int _cursorIndexOfIsOvertime = CursorUtil.getColumnIndexOrThrow(_cursor, "isOvertime");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfGranted = CursorUtil.getColumnIndexOrThrow(_cursor, "granted");
          final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionId");
          final int _cursorIndexOfStaffPool = CursorUtil.getColumnIndexOrThrow(_cursor, "staffPool");
          final int _cursorIndexOfManagedShiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "managedShiftType");
          final int _cursorIndexOfShiftReflection = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftReflection");
          final int _cursorIndexOfSwapStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapStatusId");
          final int _cursorIndexOfShiftDay = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftDay");
          final int _cursorIndexOfShiftMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftMonth");
          final int _cursorIndexOfShiftYear = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftYear");
          final int _cursorIndexOfStartMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startMillis");
          final int _cursorIndexOfEndMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endMillis");
          final int _cursorIndexOfIsUserOverlapShift = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserOverlapShift");
          final int _cursorIndexOfIsDisplayOverlapIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayOverlapIcon");
          // The list is sized from the cursor's row count, so it does not need to grow while rows
          // are added. A table with no rows gives an empty list, never null.
          final List<Shift> _result = new ArrayList<Shift>(_cursor.getCount());
          // Rows arrive in the order set by ORDER BY, and that order carries into the list. Rows
          // with equal start values come back in no defined order.
          while(_cursor.moveToNext()) {
            final Shift _item;
            _item = new Shift();
            final int _tmpShiftId;
            _tmpShiftId = _cursor.getInt(_cursorIndexOfShiftId);
            _item.setShiftId(_tmpShiftId);
            final int _tmpShiftTypeId;
            _tmpShiftTypeId = _cursor.getInt(_cursorIndexOfShiftTypeId);
            _item.setShiftTypeId(_tmpShiftTypeId);
            final Integer _tmpManagedShiftTypeId;
            // getInt cannot report NULL, so the column is checked first to keep a missing value
            // distinct from a real 0. Every Integer field here follows the same pattern:
            // managedShiftTypeId, nodeId, positionId and swapStatusId.
            if (_cursor.isNull(_cursorIndexOfManagedShiftTypeId)) {
              _tmpManagedShiftTypeId = null;
            } else {
              _tmpManagedShiftTypeId = _cursor.getInt(_cursorIndexOfManagedShiftTypeId);
            }
            _item.setManagedShiftTypeId(_tmpManagedShiftTypeId);
            final String _tmpStart;
            _tmpStart = _cursor.getString(_cursorIndexOfStart);
            _item.setStart(_tmpStart);
            final String _tmpEnd;
            _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            _item.setEnd(_tmpEnd);
            // Primitive int fields such as userId, hospitalId and shiftDay have no null check. A
            // NULL stored in these columns cannot be told apart from whatever getInt returns for
            // it.
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpWorksiteId;
            _tmpWorksiteId = _cursor.getInt(_cursorIndexOfWorksiteId);
            _item.setWorksiteId(_tmpWorksiteId);
            final Integer _tmpNodeId;
            if (_cursor.isNull(_cursorIndexOfNodeId)) {
              _tmpNodeId = null;
            } else {
              _tmpNodeId = _cursor.getInt(_cursorIndexOfNodeId);
            }
            _item.setNodeId(_tmpNodeId);
            final String _tmpDeleted;
            _tmpDeleted = _cursor.getString(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            final int _tmpCreatedByUserId;
            _tmpCreatedByUserId = _cursor.getInt(_cursorIndexOfCreatedByUserId);
            _item.setCreatedByUserId(_tmpCreatedByUserId);
            final int _tmpLastModifiedByUserId;
            _tmpLastModifiedByUserId = _cursor.getInt(_cursorIndexOfLastModifiedByUserId);
            _item.setLastModifiedByUserId(_tmpLastModifiedByUserId);
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            _item.setCreated(_tmpCreated);
            final String _tmpModified;
            _tmpModified = _cursor.getString(_cursorIndexOfModified);
            _item.setModified(_tmpModified);
            final int _tmpHospitalId;
            _tmpHospitalId = _cursor.getInt(_cursorIndexOfHospitalId);
            _item.setHospitalId(_tmpHospitalId);
            final String _tmpHospitalName;
            _tmpHospitalName = _cursor.getString(_cursorIndexOfHospitalName);
            _item.setHospitalName(_tmpHospitalName);
            final int _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getInt(_cursorIndexOfDepartmentId);
            _item.setDepartmentId(_tmpDepartmentId);
            final String _tmpDepartmentName;
            _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
            _item.setDepartmentName(_tmpDepartmentName);
            final Boolean _tmpIsCharge;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsCharge)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsCharge);
            }
            // This is a three-state mapping: NULL becomes null, 0 becomes false, and any other
            // integer becomes true, so a stored 2 or -1 also reads as true. The same rule applies
            // to isPreceptor, isAbsent, isFlexOff and isOvertime below.
            _tmpIsCharge = _tmp == null ? null : _tmp != 0;
            _item.setCharge(_tmpIsCharge);
            final Boolean _tmpIsPreceptor;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPreceptor)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPreceptor);
            }
            _tmpIsPreceptor = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setPreceptor(_tmpIsPreceptor);
            final Boolean _tmpIsAbsent;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsAbsent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAbsent);
            }
            _tmpIsAbsent = _tmp_2 == null ? null : _tmp_2 != 0;
            _item.setAbsent(_tmpIsAbsent);
            final Boolean _tmpIsFlexOff;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsFlexOff)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsFlexOff);
            }
            _tmpIsFlexOff = _tmp_3 == null ? null : _tmp_3 != 0;
            _item.setFlexOff(_tmpIsFlexOff);
            final Boolean _tmpIsOvertime;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsOvertime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsOvertime);
            }
            _tmpIsOvertime = _tmp_4 == null ? null : _tmp_4 != 0;
            _item.setOvertime(_tmpIsOvertime);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item.setNotes(_tmpNotes);
            final String _tmpGranted;
            _tmpGranted = _cursor.getString(_cursorIndexOfGranted);
            _item.setGranted(_tmpGranted);
            final Integer _tmpPositionId;
            if (_cursor.isNull(_cursorIndexOfPositionId)) {
              _tmpPositionId = null;
            } else {
              _tmpPositionId = _cursor.getInt(_cursorIndexOfPositionId);
            }
            _item.setPositionId(_tmpPositionId);
            final String _tmpStaffPool;
            _tmpStaffPool = _cursor.getString(_cursorIndexOfStaffPool);
            // The three JSON columns are handed to their converters exactly as read, and the raw
            // string may be null. Whatever a converter throws on malformed text escapes call(),
            // after the cursor is closed in the finally block.
            _item.setStaffPool(StaffPoolTypeConverter.fromJson(_tmpStaffPool));
            final String _tmpManagedShiftType;
            _tmpManagedShiftType = _cursor.getString(_cursorIndexOfManagedShiftType);
            _item.setManagedShiftType(ManagedShiftTypeConverter.fromJson(_tmpManagedShiftType));
            final String _tmpShiftReflection;
            _tmpShiftReflection = _cursor.getString(_cursorIndexOfShiftReflection);
            _item.setShiftReflection(ShiftReflectionConverter.fromJson(_tmpShiftReflection));
            final Integer _tmpSwapStatusId;
            if (_cursor.isNull(_cursorIndexOfSwapStatusId)) {
              _tmpSwapStatusId = null;
            } else {
              _tmpSwapStatusId = _cursor.getInt(_cursorIndexOfSwapStatusId);
            }
            _item.setSwapStatusId(_tmpSwapStatusId);
            final int _tmpShiftDay;
            _tmpShiftDay = _cursor.getInt(_cursorIndexOfShiftDay);
            _item.setShiftDay(_tmpShiftDay);
            final int _tmpShiftMonth;
            _tmpShiftMonth = _cursor.getInt(_cursorIndexOfShiftMonth);
            _item.setShiftMonth(_tmpShiftMonth);
            final int _tmpShiftYear;
            _tmpShiftYear = _cursor.getInt(_cursorIndexOfShiftYear);
            _item.setShiftYear(_tmpShiftYear);
            // startMillis and endMillis are read as long. An int tops out at 2,147,483,647, which
            // is only about 24.8 days in milliseconds.
            final long _tmpStartMillis;
            _tmpStartMillis = _cursor.getLong(_cursorIndexOfStartMillis);
            _item.setStartMillis(_tmpStartMillis);
            final long _tmpEndMillis;
            _tmpEndMillis = _cursor.getLong(_cursorIndexOfEndMillis);
            _item.setEndMillis(_tmpEndMillis);
            // Unlike the Boolean flags above, this flag and isDisplayOverlapIcon are primitive and
            // skip the isNull check. A NULL here is read through getInt like any other value, and
            // any nonzero value becomes true.
            final boolean _tmpIsUserOverlapShift;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsUserOverlapShift);
            _tmpIsUserOverlapShift = _tmp_5 != 0;
            _item.setUserOverlapShift(_tmpIsUserOverlapShift);
            final boolean _tmpIsDisplayOverlapIcon;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDisplayOverlapIcon);
            _tmpIsDisplayOverlapIcon = _tmp_6 != 0;
            _item.setDisplayOverlapIcon(_tmpIsDisplayOverlapIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a column lookup or a converter throws
          // partway through the rows.
          _cursor.close();
        }
      }

      // The query object is returned to the shared pool only when this callable is
      // garbage-collected, not after call(). Each new subscription to the Maybe runs call() again
      // with the same query. Releasing it at the end of call() would let a later run read a query
      // that was already recycled for other SQL.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Shift>> getLiveDataShifts() {
    final String _sql = "SELECT * FROM shifts ORDER BY start ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs again whenever a write touches the "shifts" table while the LiveData is
    // observed, so observers get a freshly read list after deletes. The false flag means the read
    // is not wrapped in a transaction. Listing a wrong table name here would make the LiveData
    // stop updating.
    return __db.getInvalidationTracker().createLiveData(new String[]{"shifts"}, false, new Callable<List<Shift>>() {
      @Override
      public List<Shift> call() throws Exception {
        // This runs on the invalidation tracker's background executor, not on the thread that
        // observes the LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
          final int _cursorIndexOfShiftTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftTypeId");
          final int _cursorIndexOfManagedShiftTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "managedShiftTypeId");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfWorksiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "worksiteId");
          final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUserId");
          final int _cursorIndexOfLastModifiedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedByUserId");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
          final int _cursorIndexOfHospitalName = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalName");
          final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
          final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentName");
          final int _cursorIndexOfIsCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "isCharge");
          final int _cursorIndexOfIsPreceptor = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreceptor");
          final int _cursorIndexOfIsAbsent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbsent");
          final int _cursorIndexOfIsFlexOff = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlexOff");
          final int _cursorIndexOfIsOvertime = CursorUtil.getColumnIndexOrThrow(_cursor, "isOvertime");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfGranted = CursorUtil.getColumnIndexOrThrow(_cursor, "granted");
          final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionId");
          final int _cursorIndexOfStaffPool = CursorUtil.getColumnIndexOrThrow(_cursor, "staffPool");
          final int _cursorIndexOfManagedShiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "managedShiftType");
          final int _cursorIndexOfShiftReflection = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftReflection");
          final int _cursorIndexOfSwapStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapStatusId");
          final int _cursorIndexOfShiftDay = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftDay");
          final int _cursorIndexOfShiftMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftMonth");
          final int _cursorIndexOfShiftYear = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftYear");
          final int _cursorIndexOfStartMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startMillis");
          final int _cursorIndexOfEndMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endMillis");
          final int _cursorIndexOfIsUserOverlapShift = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserOverlapShift");
          final int _cursorIndexOfIsDisplayOverlapIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayOverlapIcon");
          // The list is rebuilt on every invalidation, so each emission is a new list and never an
          // edit of the one sent before.
          final List<Shift> _result = new ArrayList<Shift>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Shift _item;
            _item = new Shift();
            final int _tmpShiftId;
            _tmpShiftId = _cursor.getInt(_cursorIndexOfShiftId);
            _item.setShiftId(_tmpShiftId);
            final int _tmpShiftTypeId;
            _tmpShiftTypeId = _cursor.getInt(_cursorIndexOfShiftTypeId);
            _item.setShiftTypeId(_tmpShiftTypeId);
            final Integer _tmpManagedShiftTypeId;
            if (_cursor.isNull(_cursorIndexOfManagedShiftTypeId)) {
              _tmpManagedShiftTypeId = null;
            } else {
              _tmpManagedShiftTypeId = _cursor.getInt(_cursorIndexOfManagedShiftTypeId);
            }
            _item.setManagedShiftTypeId(_tmpManagedShiftTypeId);
            final String _tmpStart;
            _tmpStart = _cursor.getString(_cursorIndexOfStart);
            _item.setStart(_tmpStart);
            final String _tmpEnd;
            _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            _item.setEnd(_tmpEnd);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpWorksiteId;
            _tmpWorksiteId = _cursor.getInt(_cursorIndexOfWorksiteId);
            _item.setWorksiteId(_tmpWorksiteId);
            final Integer _tmpNodeId;
            if (_cursor.isNull(_cursorIndexOfNodeId)) {
              _tmpNodeId = null;
            } else {
              _tmpNodeId = _cursor.getInt(_cursorIndexOfNodeId);
            }
            _item.setNodeId(_tmpNodeId);
            final String _tmpDeleted;
            _tmpDeleted = _cursor.getString(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            final int _tmpCreatedByUserId;
            _tmpCreatedByUserId = _cursor.getInt(_cursorIndexOfCreatedByUserId);
            _item.setCreatedByUserId(_tmpCreatedByUserId);
            final int _tmpLastModifiedByUserId;
            _tmpLastModifiedByUserId = _cursor.getInt(_cursorIndexOfLastModifiedByUserId);
            _item.setLastModifiedByUserId(_tmpLastModifiedByUserId);
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            _item.setCreated(_tmpCreated);
            final String _tmpModified;
            _tmpModified = _cursor.getString(_cursorIndexOfModified);
            _item.setModified(_tmpModified);
            final int _tmpHospitalId;
            _tmpHospitalId = _cursor.getInt(_cursorIndexOfHospitalId);
            _item.setHospitalId(_tmpHospitalId);
            final String _tmpHospitalName;
            _tmpHospitalName = _cursor.getString(_cursorIndexOfHospitalName);
            _item.setHospitalName(_tmpHospitalName);
            final int _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getInt(_cursorIndexOfDepartmentId);
            _item.setDepartmentId(_tmpDepartmentId);
            final String _tmpDepartmentName;
            _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
            _item.setDepartmentName(_tmpDepartmentName);
            final Boolean _tmpIsCharge;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsCharge)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsCharge);
            }
            _tmpIsCharge = _tmp == null ? null : _tmp != 0;
            _item.setCharge(_tmpIsCharge);
            final Boolean _tmpIsPreceptor;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPreceptor)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPreceptor);
            }
            _tmpIsPreceptor = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setPreceptor(_tmpIsPreceptor);
            final Boolean _tmpIsAbsent;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsAbsent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAbsent);
            }
            _tmpIsAbsent = _tmp_2 == null ? null : _tmp_2 != 0;
            _item.setAbsent(_tmpIsAbsent);
            final Boolean _tmpIsFlexOff;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsFlexOff)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsFlexOff);
            }
            _tmpIsFlexOff = _tmp_3 == null ? null : _tmp_3 != 0;
            _item.setFlexOff(_tmpIsFlexOff);
            final Boolean _tmpIsOvertime;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsOvertime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsOvertime);
            }
            _tmpIsOvertime = _tmp_4 == null ? null : _tmp_4 != 0;
            _item.setOvertime(_tmpIsOvertime);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _item.setNotes(_tmpNotes);
            final String _tmpGranted;
            _tmpGranted = _cursor.getString(_cursorIndexOfGranted);
            _item.setGranted(_tmpGranted);
            final Integer _tmpPositionId;
            if (_cursor.isNull(_cursorIndexOfPositionId)) {
              _tmpPositionId = null;
            } else {
              _tmpPositionId = _cursor.getInt(_cursorIndexOfPositionId);
            }
            _item.setPositionId(_tmpPositionId);
            final String _tmpStaffPool;
            _tmpStaffPool = _cursor.getString(_cursorIndexOfStaffPool);
            _item.setStaffPool(StaffPoolTypeConverter.fromJson(_tmpStaffPool));
            final String _tmpManagedShiftType;
            _tmpManagedShiftType = _cursor.getString(_cursorIndexOfManagedShiftType);
            _item.setManagedShiftType(ManagedShiftTypeConverter.fromJson(_tmpManagedShiftType));
            final String _tmpShiftReflection;
            _tmpShiftReflection = _cursor.getString(_cursorIndexOfShiftReflection);
            _item.setShiftReflection(ShiftReflectionConverter.fromJson(_tmpShiftReflection));
            final Integer _tmpSwapStatusId;
            if (_cursor.isNull(_cursorIndexOfSwapStatusId)) {
              _tmpSwapStatusId = null;
            } else {
              _tmpSwapStatusId = _cursor.getInt(_cursorIndexOfSwapStatusId);
            }
            _item.setSwapStatusId(_tmpSwapStatusId);
            final int _tmpShiftDay;
            _tmpShiftDay = _cursor.getInt(_cursorIndexOfShiftDay);
            _item.setShiftDay(_tmpShiftDay);
            final int _tmpShiftMonth;
            _tmpShiftMonth = _cursor.getInt(_cursorIndexOfShiftMonth);
            _item.setShiftMonth(_tmpShiftMonth);
            final int _tmpShiftYear;
            _tmpShiftYear = _cursor.getInt(_cursorIndexOfShiftYear);
            _item.setShiftYear(_tmpShiftYear);
            final long _tmpStartMillis;
            _tmpStartMillis = _cursor.getLong(_cursorIndexOfStartMillis);
            _item.setStartMillis(_tmpStartMillis);
            final long _tmpEndMillis;
            _tmpEndMillis = _cursor.getLong(_cursorIndexOfEndMillis);
            _item.setEndMillis(_tmpEndMillis);
            final boolean _tmpIsUserOverlapShift;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsUserOverlapShift);
            _tmpIsUserOverlapShift = _tmp_5 != 0;
            _item.setUserOverlapShift(_tmpIsUserOverlapShift);
            final boolean _tmpIsDisplayOverlapIcon;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDisplayOverlapIcon);
            _tmpIsDisplayOverlapIcon = _tmp_6 != 0;
            _item.setDisplayOverlapIcon(_tmpIsDisplayOverlapIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release is tied to finalization rather than the end of call(), because the LiveData runs
      // call() again each time the shifts table is invalidated. All those runs use this one query
      // object, so it has to stay valid for as long as the callable can still be invoked.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
