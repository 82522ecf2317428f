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
 * Room-backed implementation of ShiftDao. Each query builds a list of Shift rows from the shifts
 * table, reading every column by name and rebuilding the JSON-backed fields through the type
 * converters.
 */
public final class ShiftDao_Impl extends ShiftDao {
  /**
   * Every query runs against this database when its Maybe is subscribed, not when the method is
   * called.
   */
  private final RoomDatabase __db;

  /**
   * Returns shifts whose start text lies between startRange and endRange, both ends included,
   * ordered by start. The comparison is on text, so the bounds must use the same format as the
   * stored start values. For example, an upper bound of "abc" keeps "abc" but drops "abcd". A null
   * bound binds SQL NULL, which makes BETWEEN match nothing, so the list comes back empty rather
   * than unbounded.
   */
  @Override
  public Maybe<List<Shift>> getRangeOfShifts(String startRange, String endRange) {
    final String _sql = "SELECT * FROM shifts WHERE start BETWEEN ? AND ? ORDER BY start";
    // The argument count of 2 must match the two placeholders in the SQL. Binding an index past it
    // fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound now, when the method is called. Later subscriptions reuse these values.
    int _argIndex = 1;
    if (startRange == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startRange);
    }
    _argIndex = 2;
    if (endRange == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endRange);
    }
    // The emitted list is never null, so this Maybe succeeds with an empty list when no rows
    // match. It does not complete empty. Each subscription runs the query again with the same
    // bound statement.
    return Maybe.fromCallable(new Callable<List<Shift>>() {
      @Override
      public List<Shift> call() throws Exception {
        // Passing false leaves the cursor as the database returned it. The cursor must be closed,
        // which the finally block below does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the named column is missing from the result. A renamed column
          // therefore fails the whole query instead of leaving fields unset.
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
          // Pre-sizing the list from the row count avoids regrowth while rows are copied.
          final List<Shift> _result = new ArrayList<Shift>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Shift _item = new Shift();
            final int _tmpShiftId;
            // Plain int columns have no null check, so a NULL there reads as 0.
            _tmpShiftId = _cursor.getInt(_cursorIndexOfShiftId);
            _item.setShiftId(_tmpShiftId);
            final int _tmpShiftTypeId;
            _tmpShiftTypeId = _cursor.getInt(_cursorIndexOfShiftTypeId);
            _item.setShiftTypeId(_tmpShiftTypeId);
            final Integer _tmpManagedShiftTypeId;
            // The isNull check keeps a NULL column distinct from a stored 0. Calling getInt alone
            // would turn NULL into 0.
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
            // The flag columns are tri-state. NULL gives null, 0 gives false, and any other value
            // gives true, so a stored 2 reads as true.
            final Boolean _tmpCharge;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsCharge)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsCharge);
            }
            if (_tmp == null) {
              _tmpCharge = null;
            } else {
              _tmpCharge = _tmp != 0;
            }
            _item.setCharge(_tmpCharge);
            final Boolean _tmpPreceptor;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPreceptor)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPreceptor);
            }
            if (_tmp_1 == null) {
              _tmpPreceptor = null;
            } else {
              _tmpPreceptor = _tmp_1 != 0;
            }
            _item.setPreceptor(_tmpPreceptor);
            final Boolean _tmpAbsent;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsAbsent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAbsent);
            }
            if (_tmp_2 == null) {
              _tmpAbsent = null;
            } else {
              _tmpAbsent = _tmp_2 != 0;
            }
            _item.setAbsent(_tmpAbsent);
            final Boolean _tmpFlexOff;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsFlexOff)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsFlexOff);
            }
            if (_tmp_3 == null) {
              _tmpFlexOff = null;
            } else {
              _tmpFlexOff = _tmp_3 != 0;
            }
            _item.setFlexOff(_tmpFlexOff);
            final Boolean _tmpOvertime;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsOvertime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsOvertime);
            }
            if (_tmp_4 == null) {
              _tmpOvertime = null;
            } else {
              _tmpOvertime = _tmp_4 != 0;
            }
            _item.setOvertime(_tmpOvertime);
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
            // The converters receive the raw column text, which may be null. How null or malformed
            // JSON is handled is up to each converter.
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
            final int _tmpShiftDay;
            _tmpShiftDay = _cursor.getInt(_cursorIndexOfShiftDay);
            _item.setShiftDay(_tmpShiftDay);
            final int _tmpShiftMonth;
            _tmpShiftMonth = _cursor.getInt(_cursorIndexOfShiftMonth);
            _item.setShiftMonth(_tmpShiftMonth);
            final int _tmpShiftYear;
            _tmpShiftYear = _cursor.getInt(_cursorIndexOfShiftYear);
            _item.setShiftYear(_tmpShiftYear);
            // Millisecond columns are read as long because epoch-scale values overflow int.
            final long _tmpStartMillis;
            _tmpStartMillis = _cursor.getLong(_cursorIndexOfStartMillis);
            _item.setStartMillis(_tmpStartMillis);
            final long _tmpEndMillis;
            _tmpEndMillis = _cursor.getLong(_cursorIndexOfEndMillis);
            _item.setEndMillis(_tmpEndMillis);
            // Unlike the flags above, these two are primitive booleans. A NULL column reads as 0
            // and becomes false.
            final boolean _tmpUserOverlapShift;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfUserOverlapShift);
            _tmpUserOverlapShift = _tmp_5 != 0;
            _item.setUserOverlapShift(_tmpUserOverlapShift);
            final boolean _tmpDisplayOverlapIcon;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDisplayOverlapIcon);
            _tmpDisplayOverlapIcon = _tmp_6 != 0;
            _item.setDisplayOverlapIcon(_tmpDisplayOverlapIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected, because it is
      // shared by every subscription of the returned Maybe. Releasing it after the first run would
      // break re-subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns shifts whose start falls in the range startFirst to startLast, or whose end falls in
   * the range endFirst to endLast. All four bounds are inclusive text comparisons, and results are
   * ordered by start. A row that matches both ranges appears once. A shift that starts before
   * startFirst and ends after endLast matches neither range, so it is not returned. A null bound
   * makes its own BETWEEN match nothing, but the other half of the OR can still match.
   */
  @Override
  public Maybe<List<Shift>> getRangeOfShiftsByStartAndEndDate(String startFirst, String startLast,
      String endFirst, String endLast) {
    // end is quoted because it is an SQL keyword. Without the quotes the statement does not parse.
    final String _sql = "SELECT * FROM shifts WHERE ( start BETWEEN ? AND ?) OR (`end` BETWEEN ? AND ?) ORDER BY start";
    // Four placeholders need four arguments. Indexes 1 and 2 bound start, and indexes 3 and 4
    // bound end, so the parameter order must stay aligned with the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (startFirst == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startFirst);
    }
    _argIndex = 2;
    if (startLast == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startLast);
    }
    _argIndex = 3;
    if (endFirst == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endFirst);
    }
    _argIndex = 4;
    if (endLast == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endLast);
    }
    // As above, the list is never null, so an empty result is a successful emission. The statement
    // bound here is reused on every subscription.
    return Maybe.fromCallable(new Callable<List<Shift>>() {
      @Override
      public List<Shift> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A column missing from the result makes the whole query throw.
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
          // The list is sized from the cursor row count before iterating.
          final List<Shift> _result = new ArrayList<Shift>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Shift _item = new Shift();
            final int _tmpShiftId;
            _tmpShiftId = _cursor.getInt(_cursorIndexOfShiftId);
            _item.setShiftId(_tmpShiftId);
            final int _tmpShiftTypeId;
            _tmpShiftTypeId = _cursor.getInt(_cursorIndexOfShiftTypeId);
            _item.setShiftTypeId(_tmpShiftTypeId);
            final Integer _tmpManagedShiftTypeId;
            // NULL stays null here instead of turning into 0.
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
            // NULL maps to null, 0 to false, and anything else to true.
            final Boolean _tmpCharge;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsCharge)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsCharge);
            }
            if (_tmp == null) {
              _tmpCharge = null;
            } else {
              _tmpCharge = _tmp != 0;
            }
            _item.setCharge(_tmpCharge);
            final Boolean _tmpPreceptor;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPreceptor)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPreceptor);
            }
            if (_tmp_1 == null) {
              _tmpPreceptor = null;
            } else {
              _tmpPreceptor = _tmp_1 != 0;
            }
            _item.setPreceptor(_tmpPreceptor);
            final Boolean _tmpAbsent;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsAbsent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAbsent);
            }
            if (_tmp_2 == null) {
              _tmpAbsent = null;
            } else {
              _tmpAbsent = _tmp_2 != 0;
            }
            _item.setAbsent(_tmpAbsent);
            final Boolean _tmpFlexOff;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsFlexOff)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsFlexOff);
            }
            if (_tmp_3 == null) {
              _tmpFlexOff = null;
            } else {
              _tmpFlexOff = _tmp_3 != 0;
            }
            _item.setFlexOff(_tmpFlexOff);
            final Boolean _tmpOvertime;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsOvertime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsOvertime);
            }
            if (_tmp_4 == null) {
              _tmpOvertime = null;
            } else {
              _tmpOvertime = _tmp_4 != 0;
            }
            _item.setOvertime(_tmpOvertime);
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
            // Converters get the column text as-is, including null.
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
            // These primitive flags read NULL as false.
            final boolean _tmpUserOverlapShift;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfUserOverlapShift);
            _tmpUserOverlapShift = _tmp_5 != 0;
            _item.setUserOverlapShift(_tmpUserOverlapShift);
            final boolean _tmpDisplayOverlapIcon;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDisplayOverlapIcon);
            _tmpDisplayOverlapIcon = _tmp_6 != 0;
            _item.setDisplayOverlapIcon(_tmpDisplayOverlapIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement is released only once this callable is unreachable, because every
      // subscription reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
