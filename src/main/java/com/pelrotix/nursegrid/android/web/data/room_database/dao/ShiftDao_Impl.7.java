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
 * Room-backed ShiftDao over the shifts table. All row mapping reads columns by name, so column
 * order in the table does not matter, but column names must match exactly.
 */
public final class ShiftDao_Impl extends ShiftDao {
  private final RoomDatabase __db;

  @Override
  public Maybe<Shift> getPotentialSwappedShift(final int shiftId) {
    // A row whose swapStatusId is NULL never matches, because each equality test against NULL is
    // not true. Such a shift is reported as absent, not as swappable.
    final String _sql = "SELECT * FROM shifts WHERE (shiftId = ?) AND (swapStatusId = 0 OR swapStatusId = 1 OR swapStatusId = 17)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shiftId);
    // No query runs until subscription. If no row matches, call() returns null and fromCallable
    // completes the Maybe empty instead of emitting or failing, so callers must handle the empty
    // case.
    return Maybe.fromCallable(new Callable<Shift>() {
      @Override
      public Shift call() throws Exception {
        // The cursor is read directly, without being copied into memory first. The finally block
        // closes it on every path, including when a column lookup or converter throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is missing from the result. Renaming or dropping a
          // column in the shifts table therefore fails at query time, not at build time.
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
          final Shift _result;
          // Only the first matching row is mapped. If several rows share this shiftId, the rest
          // are ignored, and which one wins depends on SQLite's row order.
          if (_cursor.moveToFirst()) {
            _result = new Shift();
            _result.setShiftId(_cursor.getInt(_cursorIndexOfShiftId));
            _result.setShiftTypeId(_cursor.getInt(_cursorIndexOfShiftTypeId));
            final Integer _tmpManagedShiftTypeId;
            // getInt reads NULL as 0, so the isNull check is what keeps "no value" apart from a
            // real 0 for this nullable field.
            if (_cursor.isNull(_cursorIndexOfManagedShiftTypeId)) {
              _tmpManagedShiftTypeId = null;
            } else {
              _tmpManagedShiftTypeId = _cursor.getInt(_cursorIndexOfManagedShiftTypeId);
            }
            _result.setManagedShiftTypeId(_tmpManagedShiftTypeId);
            _result.setStart(_cursor.getString(_cursorIndexOfStart));
            _result.setEnd(_cursor.getString(_cursorIndexOfEnd));
            _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
            _result.setWorksiteId(_cursor.getInt(_cursorIndexOfWorksiteId));
            final Integer _tmpNodeId;
            if (_cursor.isNull(_cursorIndexOfNodeId)) {
              _tmpNodeId = null;
            } else {
              _tmpNodeId = _cursor.getInt(_cursorIndexOfNodeId);
            }
            _result.setNodeId(_tmpNodeId);
            _result.setDeleted(_cursor.getString(_cursorIndexOfDeleted));
            _result.setCreatedByUserId(_cursor.getInt(_cursorIndexOfCreatedByUserId));
            _result.setLastModifiedByUserId(_cursor.getInt(_cursorIndexOfLastModifiedByUserId));
            _result.setCreated(_cursor.getString(_cursorIndexOfCreated));
            _result.setModified(_cursor.getString(_cursorIndexOfModified));
            _result.setHospitalId(_cursor.getInt(_cursorIndexOfHospitalId));
            _result.setHospitalName(_cursor.getString(_cursorIndexOfHospitalName));
            _result.setDepartmentId(_cursor.getInt(_cursorIndexOfDepartmentId));
            _result.setDepartmentName(_cursor.getString(_cursorIndexOfDepartmentName));
            // Nullable flags map in two steps: NULL stays null, any non-zero integer becomes true
            // and 0 becomes false. For example, a stored 2 reads as true.
            final Integer _tmpIsCharge;
            if (_cursor.isNull(_cursorIndexOfIsCharge)) {
              _tmpIsCharge = null;
            } else {
              _tmpIsCharge = _cursor.getInt(_cursorIndexOfIsCharge);
            }
            final Boolean _tmpIsCharge_1;
            if (_tmpIsCharge == null) {
              _tmpIsCharge_1 = null;
            } else {
              _tmpIsCharge_1 = _tmpIsCharge != 0;
            }
            _result.setCharge(_tmpIsCharge_1);
            final Integer _tmpIsPreceptor;
            if (_cursor.isNull(_cursorIndexOfIsPreceptor)) {
              _tmpIsPreceptor = null;
            } else {
              _tmpIsPreceptor = _cursor.getInt(_cursorIndexOfIsPreceptor);
            }
            final Boolean _tmpIsPreceptor_1;
            if (_tmpIsPreceptor == null) {
              _tmpIsPreceptor_1 = null;
            } else {
              _tmpIsPreceptor_1 = _tmpIsPreceptor != 0;
            }
            _result.setPreceptor(_tmpIsPreceptor_1);
            final Integer _tmpIsAbsent;
            if (_cursor.isNull(_cursorIndexOfIsAbsent)) {
              _tmpIsAbsent = null;
            } else {
              _tmpIsAbsent = _cursor.getInt(_cursorIndexOfIsAbsent);
            }
            final Boolean _tmpIsAbsent_1;
            if (_tmpIsAbsent == null) {
              _tmpIsAbsent_1 = null;
            } else {
              _tmpIsAbsent_1 = _tmpIsAbsent != 0;
            }
            _result.setAbsent(_tmpIsAbsent_1);
            final Integer _tmpIsFlexOff;
            if (_cursor.isNull(_cursorIndexOfIsFlexOff)) {
              _tmpIsFlexOff = null;
            } else {
              _tmpIsFlexOff = _cursor.getInt(_cursorIndexOfIsFlexOff);
            }
            final Boolean _tmpIsFlexOff_1;
            if (_tmpIsFlexOff == null) {
              _tmpIsFlexOff_1 = null;
            } else {
              _tmpIsFlexOff_1 = _tmpIsFlexOff != 0;
            }
            _result.setFlexOff(_tmpIsFlexOff_1);
            final Integer _tmpIsOvertime;
            if (_cursor.isNull(_cursorIndexOfIsOvertime)) {
              _tmpIsOvertime = null;
            } else {
              _tmpIsOvertime = _cursor.getInt(_cursorIndexOfIsOvertime);
            }
            final Boolean _tmpIsOvertime_1;
            if (_tmpIsOvertime == null) {
              _tmpIsOvertime_1 = null;
            } else {
              _tmpIsOvertime_1 = _tmpIsOvertime != 0;
            }
            _result.setOvertime(_tmpIsOvertime_1);
            _result.setNotes(_cursor.getString(_cursorIndexOfNotes));
            _result.setGranted(_cursor.getString(_cursorIndexOfGranted));
            final Integer _tmpPositionId;
            if (_cursor.isNull(_cursorIndexOfPositionId)) {
              _tmpPositionId = null;
            } else {
              _tmpPositionId = _cursor.getInt(_cursorIndexOfPositionId);
            }
            _result.setPositionId(_tmpPositionId);
            // The three JSON-backed columns pass the raw text straight to their converters,
            // including when the column is NULL.
            _result.setStaffPool(StaffPoolTypeConverter.fromJson(_cursor.getString(_cursorIndexOfStaffPool)));
            _result.setManagedShiftType(ManagedShiftTypeConverter.fromJson(_cursor.getString(_cursorIndexOfManagedShiftType)));
            _result.setShiftReflection(ShiftReflectionConverter.fromJson(_cursor.getString(_cursorIndexOfShiftReflection)));
            final Integer _tmpSwapStatusId;
            if (_cursor.isNull(_cursorIndexOfSwapStatusId)) {
              _tmpSwapStatusId = null;
            } else {
              _tmpSwapStatusId = _cursor.getInt(_cursorIndexOfSwapStatusId);
            }
            _result.setSwapStatusId(_tmpSwapStatusId);
            _result.setShiftDay(_cursor.getInt(_cursorIndexOfShiftDay));
            _result.setShiftMonth(_cursor.getInt(_cursorIndexOfShiftMonth));
            _result.setShiftYear(_cursor.getInt(_cursorIndexOfShiftYear));
            // startMillis and endMillis are read as long. Reading them with getInt would truncate
            // epoch-millisecond values.
            _result.setStartMillis(_cursor.getLong(_cursorIndexOfStartMillis));
            _result.setEndMillis(_cursor.getLong(_cursorIndexOfEndMillis));
            // This column is read as a primitive with no null check, so NULL arrives as 0 and maps
            // to false.
            final boolean _tmpIsUserOverlapShift;
            _tmpIsUserOverlapShift = _cursor.getInt(_cursorIndexOfIsUserOverlapShift) != 0;
            _result.setUserOverlapShift(_tmpIsUserOverlapShift);
            final boolean _tmpIsDisplayOverlapIcon;
            _tmpIsDisplayOverlapIcon = _cursor.getInt(_cursorIndexOfIsDisplayOverlapIcon) != 0;
            _result.setDisplayOverlapIcon(_tmpIsDisplayOverlapIcon);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is acquired and bound once, when the Maybe is built, and reused by every
      // subscription, so it is released here rather than after the query. Releasing it inside
      // call() would leave a second subscription querying through a statement already returned to
      // Room's pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<Shift>> getOverlappingShifts(final int shiftId, final String start,
      final String end, final String start2, final String end2) {
    // `end` is quoted because END is an SQLite keyword. BETWEEN includes both bounds and compares
    // the text values, so start and end only order correctly if every stored value uses one
    // fixed-width format. A row counts when its start lies in [start, end] or its end lies in
    // [start2, end2]. The row with the given shiftId is left out.
    final String _sql = "SELECT * FROM shifts WHERE (shiftId != ?) AND ((start BETWEEN ? AND ?) OR (`end` BETWEEN ? AND ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Parameters bind in the order they appear in the SQL: shiftId, then start and end for the
    // start column, then start2 and end2 for the `end` column.
    _statement.bindLong(_argIndex, shiftId);
    _argIndex = 2;
    // A null argument binds SQL NULL. That makes its BETWEEN unknown, so that half of the OR
    // matches no rows instead of failing.
    if (start == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start);
    }
    _argIndex = 3;
    if (end == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end);
    }
    _argIndex = 4;
    if (start2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start2);
    }
    _argIndex = 5;
    if (end2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end2);
    }
    return Maybe.fromCallable(new Callable<List<Shift>>() {
      @Override
      public List<Shift> call() throws Exception {
        // A fresh cursor is opened for each subscription and closed before call() returns, while
        // the statement itself stays bound for later subscriptions.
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
          // The list is presized from the row count. No match gives an empty list, never null, so
          // this Maybe always emits a value and does not complete empty.
          final List<Shift> _result = new ArrayList<Shift>(_cursor.getCount());
          // moveToNext from the pre-first position visits every row exactly once. Each row becomes
          // a new Shift, so list entries never share state.
          while (_cursor.moveToNext()) {
            final Shift _item;
            _item = new Shift();
            _item.setShiftId(_cursor.getInt(_cursorIndexOfShiftId));
            _item.setShiftTypeId(_cursor.getInt(_cursorIndexOfShiftTypeId));
            final Integer _tmpManagedShiftTypeId;
            if (_cursor.isNull(_cursorIndexOfManagedShiftTypeId)) {
              _tmpManagedShiftTypeId = null;
            } else {
              _tmpManagedShiftTypeId = _cursor.getInt(_cursorIndexOfManagedShiftTypeId);
            }
            _item.setManagedShiftTypeId(_tmpManagedShiftTypeId);
            _item.setStart(_cursor.getString(_cursorIndexOfStart));
            _item.setEnd(_cursor.getString(_cursorIndexOfEnd));
            _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
            _item.setWorksiteId(_cursor.getInt(_cursorIndexOfWorksiteId));
            final Integer _tmpNodeId;
            if (_cursor.isNull(_cursorIndexOfNodeId)) {
              _tmpNodeId = null;
            } else {
              _tmpNodeId = _cursor.getInt(_cursorIndexOfNodeId);
            }
            _item.setNodeId(_tmpNodeId);
            _item.setDeleted(_cursor.getString(_cursorIndexOfDeleted));
            _item.setCreatedByUserId(_cursor.getInt(_cursorIndexOfCreatedByUserId));
            _item.setLastModifiedByUserId(_cursor.getInt(_cursorIndexOfLastModifiedByUserId));
            _item.setCreated(_cursor.getString(_cursorIndexOfCreated));
            _item.setModified(_cursor.getString(_cursorIndexOfModified));
            _item.setHospitalId(_cursor.getInt(_cursorIndexOfHospitalId));
            _item.setHospitalName(_cursor.getString(_cursorIndexOfHospitalName));
            _item.setDepartmentId(_cursor.getInt(_cursorIndexOfDepartmentId));
            _item.setDepartmentName(_cursor.getString(_cursorIndexOfDepartmentName));
            final Integer _tmpIsCharge;
            if (_cursor.isNull(_cursorIndexOfIsCharge)) {
              _tmpIsCharge = null;
            } else {
              _tmpIsCharge = _cursor.getInt(_cursorIndexOfIsCharge);
            }
            final Boolean _tmpIsCharge_1;
            if (_tmpIsCharge == null) {
              _tmpIsCharge_1 = null;
            } else {
              _tmpIsCharge_1 = _tmpIsCharge != 0;
            }
            _item.setCharge(_tmpIsCharge_1);
            final Integer _tmpIsPreceptor;
            if (_cursor.isNull(_cursorIndexOfIsPreceptor)) {
              _tmpIsPreceptor = null;
            } else {
              _tmpIsPreceptor = _cursor.getInt(_cursorIndexOfIsPreceptor);
            }
            final Boolean _tmpIsPreceptor_1;
            if (_tmpIsPreceptor == null) {
              _tmpIsPreceptor_1 = null;
            } else {
              _tmpIsPreceptor_1 = _tmpIsPreceptor != 0;
            }
            _item.setPreceptor(_tmpIsPreceptor_1);
            final Integer _tmpIsAbsent;
            if (_cursor.isNull(_cursorIndexOfIsAbsent)) {
              _tmpIsAbsent = null;
            } else {
              _tmpIsAbsent = _cursor.getInt(_cursorIndexOfIsAbsent);
            }
            final Boolean _tmpIsAbsent_1;
            if (_tmpIsAbsent == null) {
              _tmpIsAbsent_1 = null;
            } else {
              _tmpIsAbsent_1 = _tmpIsAbsent != 0;
            }
            _item.setAbsent(_tmpIsAbsent_1);
            final Integer _tmpIsFlexOff;
            if (_cursor.isNull(_cursorIndexOfIsFlexOff)) {
              _tmpIsFlexOff = null;
            } else {
              _tmpIsFlexOff = _cursor.getInt(_cursorIndexOfIsFlexOff);
            }
            final Boolean _tmpIsFlexOff_1;
            if (_tmpIsFlexOff == null) {
              _tmpIsFlexOff_1 = null;
            } else {
              _tmpIsFlexOff_1 = _tmpIsFlexOff != 0;
            }
            _item.setFlexOff(_tmpIsFlexOff_1);
            final Integer _tmpIsOvertime;
            if (_cursor.isNull(_cursorIndexOfIsOvertime)) {
              _tmpIsOvertime = null;
            } else {
              _tmpIsOvertime = _cursor.getInt(_cursorIndexOfIsOvertime);
            }
            final Boolean _tmpIsOvertime_1;
            if (_tmpIsOvertime == null) {
              _tmpIsOvertime_1 = null;
            } else {
              _tmpIsOvertime_1 = _tmpIsOvertime != 0;
            }
            _item.setOvertime(_tmpIsOvertime_1);
            _item.setNotes(_cursor.getString(_cursorIndexOfNotes));
            _item.setGranted(_cursor.getString(_cursorIndexOfGranted));
            final Integer _tmpPositionId;
            if (_cursor.isNull(_cursorIndexOfPositionId)) {
              _tmpPositionId = null;
            } else {
              _tmpPositionId = _cursor.getInt(_cursorIndexOfPositionId);
            }
            _item.setPositionId(_tmpPositionId);
            _item.setStaffPool(StaffPoolTypeConverter.fromJson(_cursor.getString(_cursorIndexOfStaffPool)));
            _item.setManagedShiftType(ManagedShiftTypeConverter.fromJson(_cursor.getString(_cursorIndexOfManagedShiftType)));
            _item.setShiftReflection(ShiftReflectionConverter.fromJson(_cursor.getString(_cursorIndexOfShiftReflection)));
            final Integer _tmpSwapStatusId;
            if (_cursor.isNull(_cursorIndexOfSwapStatusId)) {
              _tmpSwapStatusId = null;
            } else {
              _tmpSwapStatusId = _cursor.getInt(_cursorIndexOfSwapStatusId);
            }
            _item.setSwapStatusId(_tmpSwapStatusId);
            _item.setShiftDay(_cursor.getInt(_cursorIndexOfShiftDay));
            _item.setShiftMonth(_cursor.getInt(_cursorIndexOfShiftMonth));
            _item.setShiftYear(_cursor.getInt(_cursorIndexOfShiftYear));
            _item.setStartMillis(_cursor.getLong(_cursorIndexOfStartMillis));
            _item.setEndMillis(_cursor.getLong(_cursorIndexOfEndMillis));
            final boolean _tmpIsUserOverlapShift;
            _tmpIsUserOverlapShift = _cursor.getInt(_cursorIndexOfIsUserOverlapShift) != 0;
            _item.setUserOverlapShift(_tmpIsUserOverlapShift);
            final boolean _tmpIsDisplayOverlapIcon;
            _tmpIsDisplayOverlapIcon = _cursor.getInt(_cursorIndexOfIsDisplayOverlapIcon) != 0;
            _item.setDisplayOverlapIcon(_tmpIsDisplayOverlapIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released here for the same reason as in getPotentialSwappedShift: the bound statement must
      // outlive every subscription to the returned Maybe.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getNumberOfShifts() {
    // COUNT(shiftId) skips rows whose shiftId is NULL, so this counts rows with an id, not every
    // row.
    final String _sql = "SELECT COUNT(shiftId) FROM shifts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room check that fails if this blocking call is made while a suspending transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query always yields exactly one row; the 0 fallback only applies if the
      // cursor comes back empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getNumberOfShiftsInRange(final String startString, final String endString) {
    // Only the start column is tested, inclusively at both ends, using text order. A shift that
    // begins before startString but runs into the range is not counted.
    final String _sql = "SELECT COUNT(shiftId) FROM shifts WHERE start BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound makes BETWEEN unknown for every row, so the count comes out 0 instead of
    // raising an error.
    if (startString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startString);
    }
    _argIndex = 2;
    if (endString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endString);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
