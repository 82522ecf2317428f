package com.pelrotix.nursegrid.android.web.data.room_database.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.pelrotix.nursegrid.android.web.data.model.Shift;
import com.pelrotix.nursegrid.android.web.data.room_database.converters.ManagedShiftTypeConverter;
import com.pelrotix.nursegrid.android.web.data.room_database.converters.ShiftReflectionConverter;
import com.pelrotix.nursegrid.android.web.data.room_database.converters.StaffPoolTypeConverter;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the shifts table. Both queries map a row into a Shift by column name with the same
 * field-by-field mapping. Any column added to or removed from Shift has to change in both methods.
 */
public final class ShiftDao_Impl extends ShiftDao {
  /**
   * The database every query in this DAO runs against. Each subscription opens its own cursor on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Returns every shift whose start column matches date, with date used as a LIKE pattern.
   */
  @Override
  public Maybe<List<Shift>> getShiftsByStartDate(final String date) {
    // The argument is used as the pattern exactly as passed, and no wildcards are added. To match
    // by prefix, the caller must include its own %. Without it, only rows whose start equals the
    // argument match, ignoring ASCII case. A % or _ inside the argument acts as a wildcard, not as
    // a literal character.
    final String _sql = "SELECT * FROM shifts WHERE (start LIKE ?)";
    // The statement is taken from Room's shared pool with one argument slot and bound here, at
    // call time. The date is therefore fixed when this method is called, not when the Maybe is
    // subscribed. Every subscription reruns the same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL. "start LIKE NULL" is never true, so the result is an empty
    // list, not an error.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Nothing touches the database until subscription, and the query then runs on the subscribing
    // thread, so subscribe off the main thread. call() never returns null, so this Maybe always
    // emits a list, empty when no row matches, and never completes without a value.
    return Maybe.fromCallable(new Callable<List<Shift>>() {
      @Override
      public List<Shift> call() throws Exception {
        // The cursor must be closed on every path; the finally below does this.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before the row loop. SELECT * makes the
          // column order irrelevant, but each name here must exist in the shifts table. Otherwise
          // getColumnIndexOrThrow throws and the whole Maybe errors, even if the table has no
          // rows.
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
          // Sized from the row count so the list does not grow while rows are added.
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
            // Nullable integer columns are checked with isNull first because the cursor's getInt
            // gives 0 for NULL. That 0 would be indistinguishable from a real id of 0.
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
            // Primitive int columns have no null check, so a NULL stored here arrives as 0.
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
            // Tri-state flag: NULL stays null, 0 becomes false, and any other integer becomes
            // true, for example 2 gives true. The same rule applies to the four flags that follow.
            final Boolean _tmpIsCharge;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsCharge)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsCharge);
            }
            if (_tmp == null) {
              _tmpIsCharge = null;
            } else {
              _tmpIsCharge = _tmp != 0;
            }
            _item.setCharge(_tmpIsCharge);
            final Boolean _tmpIsPreceptor;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPreceptor)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPreceptor);
            }
            if (_tmp_1 == null) {
              _tmpIsPreceptor = null;
            } else {
              _tmpIsPreceptor = _tmp_1 != 0;
            }
            _item.setPreceptor(_tmpIsPreceptor);
            final Boolean _tmpIsAbsent;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsAbsent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAbsent);
            }
            if (_tmp_2 == null) {
              _tmpIsAbsent = null;
            } else {
              _tmpIsAbsent = _tmp_2 != 0;
            }
            _item.setAbsent(_tmpIsAbsent);
            final Boolean _tmpIsFlexOff;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsFlexOff)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsFlexOff);
            }
            if (_tmp_3 == null) {
              _tmpIsFlexOff = null;
            } else {
              _tmpIsFlexOff = _tmp_3 != 0;
            }
            _item.setFlexOff(_tmpIsFlexOff);
            final Boolean _tmpIsOvertime;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsOvertime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsOvertime);
            }
            if (_tmp_4 == null) {
              _tmpIsOvertime = null;
            } else {
              _tmpIsOvertime = _tmp_4 != 0;
            }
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
            // The three JSON text columns go to their converters as read. A NULL column reaches
            // fromJson as null, and an exception from a converter aborts the whole list, not just
            // this row.
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfStaffPool);
            _item.setStaffPool(StaffPoolTypeConverter.fromJson(_tmp_5));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfManagedShiftType);
            _item.setManagedShiftType(ManagedShiftTypeConverter.fromJson(_tmp_6));
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfShiftReflection);
            _item.setShiftReflection(ShiftReflectionConverter.fromJson(_tmp_7));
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
            // Read as long because getInt would truncate any value above 2,147,483,647.
            final long _tmpStartMillis;
            _tmpStartMillis = _cursor.getLong(_cursorIndexOfStartMillis);
            _item.setStartMillis(_tmpStartMillis);
            final long _tmpEndMillis;
            _tmpEndMillis = _cursor.getLong(_cursorIndexOfEndMillis);
            _item.setEndMillis(_tmpEndMillis);
            // Unlike the flags above, this flag is primitive, so NULL and 0 both give false.
            final boolean _tmpIsUserOverlapShift;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsUserOverlapShift);
            _tmpIsUserOverlapShift = _tmp_8 != 0;
            _item.setUserOverlapShift(_tmpIsUserOverlapShift);
            final boolean _tmpIsDisplayOverlapIcon;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsDisplayOverlapIcon);
            _tmpIsDisplayOverlapIcon = _tmp_9 != 0;
            _item.setDisplayOverlapIcon(_tmpIsDisplayOverlapIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when this callable is garbage-collected,
      // not after each query. This keeps it bound for repeated subscriptions to the same Maybe.
      // Releasing it at the end of call() would leave a second subscription running an emptied
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every shift whose end column matches date, with date used as a LIKE pattern. Apart
   * from the filtered column, it behaves like getShiftsByStartDate.
   */
  @Override
  public Maybe<List<Shift>> getShiftsByEndDate(final String date) {
    // As with start, the argument is the whole pattern and must carry its own % to match by
    // prefix. A % or _ inside it acts as a wildcard.
    final String _sql = "SELECT * FROM shifts WHERE (end LIKE ?)";
    // Bound at call time, so the date is fixed before subscription, and every subscription reruns
    // this bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and "end LIKE NULL" matches no row, so the result is an
    // empty list.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Runs only on subscription, on the subscribing thread, and always emits a list, possibly
    // empty.
    return Maybe.fromCallable(new Callable<List<Shift>>() {
      @Override
      public List<Shift> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every name must exist in the shifts table, or the Maybe errors before any row is read.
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
            // getInt gives 0 for NULL, so nullable columns check isNull first to keep NULL apart
            // from 0.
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
            // NULL stays null, 0 becomes false, and any other integer becomes true.
            final Boolean _tmpIsCharge;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsCharge)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsCharge);
            }
            if (_tmp == null) {
              _tmpIsCharge = null;
            } else {
              _tmpIsCharge = _tmp != 0;
            }
            _item.setCharge(_tmpIsCharge);
            final Boolean _tmpIsPreceptor;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPreceptor)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPreceptor);
            }
            if (_tmp_1 == null) {
              _tmpIsPreceptor = null;
            } else {
              _tmpIsPreceptor = _tmp_1 != 0;
            }
            _item.setPreceptor(_tmpIsPreceptor);
            final Boolean _tmpIsAbsent;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsAbsent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAbsent);
            }
            if (_tmp_2 == null) {
              _tmpIsAbsent = null;
            } else {
              _tmpIsAbsent = _tmp_2 != 0;
            }
            _item.setAbsent(_tmpIsAbsent);
            final Boolean _tmpIsFlexOff;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsFlexOff)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsFlexOff);
            }
            if (_tmp_3 == null) {
              _tmpIsFlexOff = null;
            } else {
              _tmpIsFlexOff = _tmp_3 != 0;
            }
            _item.setFlexOff(_tmpIsFlexOff);
            final Boolean _tmpIsOvertime;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsOvertime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsOvertime);
            }
            if (_tmp_4 == null) {
              _tmpIsOvertime = null;
            } else {
              _tmpIsOvertime = _tmp_4 != 0;
            }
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
            // A NULL JSON column reaches the converter as null, and a converter exception fails
            // the whole list.
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfStaffPool);
            _item.setStaffPool(StaffPoolTypeConverter.fromJson(_tmp_5));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfManagedShiftType);
            _item.setManagedShiftType(ManagedShiftTypeConverter.fromJson(_tmp_6));
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfShiftReflection);
            _item.setShiftReflection(ShiftReflectionConverter.fromJson(_tmp_7));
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
            // A long is needed because values above 2,147,483,647 do not fit in an int.
            final long _tmpStartMillis;
            _tmpStartMillis = _cursor.getLong(_cursorIndexOfStartMillis);
            _item.setStartMillis(_tmpStartMillis);
            final long _tmpEndMillis;
            _tmpEndMillis = _cursor.getLong(_cursorIndexOfEndMillis);
            _item.setEndMillis(_tmpEndMillis);
            // Primitive flag: NULL and 0 both read as false.
            final boolean _tmpIsUserOverlapShift;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsUserOverlapShift);
            _tmpIsUserOverlapShift = _tmp_8 != 0;
            _item.setUserOverlapShift(_tmpIsUserOverlapShift);
            final boolean _tmpIsDisplayOverlapIcon;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsDisplayOverlapIcon);
            _tmpIsDisplayOverlapIcon = _tmp_9 != 0;
            _item.setDisplayOverlapIcon(_tmpIsDisplayOverlapIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement returns to the pool only when this callable is collected, so repeated
      // subscriptions reuse the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
