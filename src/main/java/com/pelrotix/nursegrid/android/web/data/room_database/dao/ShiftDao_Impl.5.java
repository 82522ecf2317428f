package com.pelrotix.nursegrid.android.web.data.room_database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.pelrotix.nursegrid.android.web.data.model.Shift;
import com.pelrotix.nursegrid.android.web.data.room_database.converters.ManagedShiftTypeConverter;
import com.pelrotix.nursegrid.android.web.data.room_database.converters.ShiftReflectionConverter;
import com.pelrotix.nursegrid.android.web.data.room_database.converters.StaffPoolTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Exposes rows of the shifts table as LiveData lists of Shift. Each list is rebuilt from a fresh
 * query whenever the shifts table is invalidated, not only on the first read.
 */
public final class ShiftDao_Impl extends ShiftDao {
  /**
   * Runs every query and supplies the invalidation tracker that re-triggers the LiveData queries.
   */
  private final RoomDatabase __db;

  @Override
  public LiveData<List<Shift>> getShiftsFromStartDate(final String date) {
    // The argument is bound as a LIKE pattern with no wildcards added. It matches the whole start
    // text unless the caller includes % or _. SQLite's LIKE ignores case for ASCII letters.
    final String _sql = "SELECT * FROM shifts WHERE (start LIKE ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds SQL NULL. "start LIKE NULL" is never true, so the list is empty rather
    // than an error.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Watches only "shifts", so changes to other tables never refresh this list. The false flag
    // means call() is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"shifts"}, false, new Callable<List<Shift>>() {
      @Override
      public List<Shift> call() throws Exception {
        // Every refresh reuses the same bound statement, so the date argument stays fixed at what
        // was passed when this method was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not per row. A column missing
          // from the result, such as after a schema change, throws IllegalArgumentException before
          // any row is read.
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
          final int _cursorIndexOfUserOverlapShift = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserOverlapShift");
          final int _cursorIndexOfDisplayOverlapIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayOverlapIcon");
          // Presized to the row count so adding rows never regrows the list. An empty cursor gives
          // an empty list, never null.
          final List<Shift> _result = new ArrayList<Shift>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Shift _item;
            _item = new Shift();
            // Plain int columns are read without a null check. On SQLite cursors a NULL reads as
            // 0, indistinguishable from a stored 0.
            _item.setShiftId(_cursor.getInt(_cursorIndexOfShiftId));
            _item.setShiftTypeId(_cursor.getInt(_cursorIndexOfShiftTypeId));
            final Integer _tmpManagedShiftTypeId;
            // Checked for NULL first because getInt would turn NULL into 0. This keeps "no value"
            // separate from id 0.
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
            // The flag columns are tri-state: NULL stays null, 0 becomes false, and any other
            // value becomes true, so 2 or -1 both give true.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsCharge)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsCharge);
            }
            final Boolean _tmp_1;
            if (_tmp == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _tmp != 0;
            }
            _item.setCharge(_tmp_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsPreceptor)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsPreceptor);
            }
            final Boolean _tmp_3;
            if (_tmp_2 == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _tmp_2 != 0;
            }
            _item.setPreceptor(_tmp_3);
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsAbsent)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAbsent);
            }
            final Boolean _tmp_5;
            if (_tmp_4 == null) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _tmp_4 != 0;
            }
            _item.setAbsent(_tmp_5);
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsFlexOff)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsFlexOff);
            }
            final Boolean _tmp_7;
            if (_tmp_6 == null) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _tmp_6 != 0;
            }
            _item.setFlexOff(_tmp_7);
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsOvertime)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsOvertime);
            }
            final Boolean _tmp_9;
            if (_tmp_8 == null) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _tmp_8 != 0;
            }
            _item.setOvertime(_tmp_9);
            _item.setNotes(_cursor.getString(_cursorIndexOfNotes));
            _item.setGranted(_cursor.getString(_cursorIndexOfGranted));
            final Integer _tmpPositionId;
            if (_cursor.isNull(_cursorIndexOfPositionId)) {
              _tmpPositionId = null;
            } else {
              _tmpPositionId = _cursor.getInt(_cursorIndexOfPositionId);
            }
            _item.setPositionId(_tmpPositionId);
            // getString returns null for a NULL column, so each converter is handed null for an
            // empty JSON cell.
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
            // Millis columns are read as long, because epoch milliseconds exceed the int range.
            _item.setStartMillis(_cursor.getLong(_cursorIndexOfStartMillis));
            _item.setEndMillis(_cursor.getLong(_cursorIndexOfEndMillis));
            // This flag is a primitive boolean with no null check. A NULL cell reads as 0 and so
            // becomes false.
            final boolean _tmpIsUserOverlapShift;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfUserOverlapShift);
            _tmpIsUserOverlapShift = _tmp_10 != 0;
            _item.setUserOverlapShift(_tmpIsUserOverlapShift);
            final boolean _tmpIsDisplayOverlapIcon;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfDisplayOverlapIcon);
            _tmpIsDisplayOverlapIcon = _tmp_11 != 0;
            _item.setDisplayOverlapIcon(_tmpIsDisplayOverlapIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so an exception thrown while mapping a row, for example from a
          // converter, does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is finalized. The LiveData may run
        // call() many times, so releasing it after the first run would break every later refresh.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Shift>> getLiveDataRangeOfShifts(final String startString,
      final String endString) {
    // BETWEEN compares text and includes both ends. It follows time order only if every start
    // string has the same fixed-width, most-significant-first layout. As text, "9" sorts after
    // "10". If the first bound is greater than the second, the list is empty.
    final String _sql = "SELECT * FROM shifts WHERE start BETWEEN ? AND ? ORDER BY start";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound makes BETWEEN yield NULL for every row, so either argument being null gives an
    // empty list.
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
    // Same refresh rule as the single-date query: only changes to shifts re-run it, and both
    // bounds stay as bound here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"shifts"}, false, new Callable<List<Shift>>() {
      @Override
      public List<Shift> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looked up by name once per run. A missing column throws before any row is mapped.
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
          final int _cursorIndexOfUserOverlapShift = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserOverlapShift");
          final int _cursorIndexOfDisplayOverlapIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayOverlapIcon");
          // Presized to the row count. No matching rows gives an empty list.
          final List<Shift> _result = new ArrayList<Shift>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            // Tri-state flag, as in the single-date query: NULL to null, 0 to false, anything else
            // to true.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsCharge)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsCharge);
            }
            final Boolean _tmp_1;
            if (_tmp == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _tmp != 0;
            }
            _item.setCharge(_tmp_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsPreceptor)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsPreceptor);
            }
            final Boolean _tmp_3;
            if (_tmp_2 == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _tmp_2 != 0;
            }
            _item.setPreceptor(_tmp_3);
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsAbsent)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAbsent);
            }
            final Boolean _tmp_5;
            if (_tmp_4 == null) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _tmp_4 != 0;
            }
            _item.setAbsent(_tmp_5);
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsFlexOff)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsFlexOff);
            }
            final Boolean _tmp_7;
            if (_tmp_6 == null) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _tmp_6 != 0;
            }
            _item.setFlexOff(_tmp_7);
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsOvertime)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsOvertime);
            }
            final Boolean _tmp_9;
            if (_tmp_8 == null) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _tmp_8 != 0;
            }
            _item.setOvertime(_tmp_9);
            _item.setNotes(_cursor.getString(_cursorIndexOfNotes));
            _item.setGranted(_cursor.getString(_cursorIndexOfGranted));
            final Integer _tmpPositionId;
            if (_cursor.isNull(_cursorIndexOfPositionId)) {
              _tmpPositionId = null;
            } else {
              _tmpPositionId = _cursor.getInt(_cursorIndexOfPositionId);
            }
            _item.setPositionId(_tmpPositionId);
            // The JSON columns pass straight through the converters. A NULL cell reaches them as
            // null.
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
            // Primitive flag: NULL reads as 0, giving false, and any non-zero value gives true.
            final boolean _tmpIsUserOverlapShift;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfUserOverlapShift);
            _tmpIsUserOverlapShift = _tmp_10 != 0;
            _item.setUserOverlapShift(_tmpIsUserOverlapShift);
            final boolean _tmpIsDisplayOverlapIcon;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfDisplayOverlapIcon);
            _tmpIsDisplayOverlapIcon = _tmp_11 != 0;
            _item.setDisplayOverlapIcon(_tmpIsDisplayOverlapIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, because the LiveData may re-run this query
        // after every change to shifts.
        _statement.release();
      }
    });
  }

}
