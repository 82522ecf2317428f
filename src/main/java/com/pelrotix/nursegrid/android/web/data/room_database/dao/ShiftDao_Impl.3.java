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
 * Room-generated query methods that read shift rows from the database: one returns a single
 * shift by its id, the other returns the shifts whose start or end matches a LIKE pattern.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShiftDao_Impl extends ShiftDao {
  // The database every query in this class runs against.
  private final RoomDatabase __db;

  // Looks up one shift by id; the result is empty, not an error, when no row has that id.
  @Override
  public Maybe<Shift> getShift(final int shiftId) {
    // LIMIT 1 stops at the first match; if shiftId were repeated, SQLite alone decides which row
    // comes back.
    final String _sql = "SELECT * FROM shifts WHERE shiftId = ? LIMIT 1";
    // The argument count given to acquire must match the number of ? marks in _sql; bind indexes
    // start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shiftId);
    // Nothing runs until the Maybe is subscribed. The id is bound now, but the query executes on
    // the subscribing thread, once per subscription. A null return from call() makes the Maybe
    // complete without a value instead of emitting.
    return Maybe.fromCallable(new Callable<Shift>() {
      @Override
      public Shift call() throws Exception {
        // The null argument passes no cancellation signal, so nothing can cancel this query
        // through a signal once it has started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is absent. A renamed Shift column therefore fails
          // here when the query runs, rather than leaving a field silently unset.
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
          final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "isCharge");
          final int _cursorIndexOfPreceptor = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreceptor");
          final int _cursorIndexOfAbsent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbsent");
          final int _cursorIndexOfFlexOff = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlexOff");
          final int _cursorIndexOfOvertime = CursorUtil.getColumnIndexOrThrow(_cursor, "isOvertime");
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
          // With no matching row _result stays null, which the Maybe reports as completion without
          // a value.
          if(_cursor.moveToFirst()) {
            _result = new Shift();
            final int _tmpShiftId;
            _tmpShiftId = _cursor.getInt(_cursorIndexOfShiftId);
            _result.setShiftId(_tmpShiftId);
            final int _tmpShiftTypeId;
            _tmpShiftTypeId = _cursor.getInt(_cursorIndexOfShiftTypeId);
            _result.setShiftTypeId(_tmpShiftTypeId);
            final Integer _tmpManagedShiftTypeId;
            // getInt has no null result, so the NULL check comes first to keep a missing id
            // distinct from 0.
            if (_cursor.isNull(_cursorIndexOfManagedShiftTypeId)) {
              _tmpManagedShiftTypeId = null;
            } else {
              _tmpManagedShiftTypeId = _cursor.getInt(_cursorIndexOfManagedShiftTypeId);
            }
            _result.setManagedShiftTypeId(_tmpManagedShiftTypeId);
            final String _tmpStart;
            // getString passes a NULL column through as null, so this and the other String setters
            // may receive null.
            _tmpStart = _cursor.getString(_cursorIndexOfStart);
            _result.setStart(_tmpStart);
            final String _tmpEnd;
            _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            _result.setEnd(_tmpEnd);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final int _tmpWorksiteId;
            _tmpWorksiteId = _cursor.getInt(_cursorIndexOfWorksiteId);
            _result.setWorksiteId(_tmpWorksiteId);
            final Integer _tmpNodeId;
            if (_cursor.isNull(_cursorIndexOfNodeId)) {
              _tmpNodeId = null;
            } else {
              _tmpNodeId = _cursor.getInt(_cursorIndexOfNodeId);
            }
            _result.setNodeId(_tmpNodeId);
            final String _tmpDeleted;
            _tmpDeleted = _cursor.getString(_cursorIndexOfDeleted);
            _result.setDeleted(_tmpDeleted);
            final int _tmpCreatedByUserId;
            _tmpCreatedByUserId = _cursor.getInt(_cursorIndexOfCreatedByUserId);
            _result.setCreatedByUserId(_tmpCreatedByUserId);
            final int _tmpLastModifiedByUserId;
            _tmpLastModifiedByUserId = _cursor.getInt(_cursorIndexOfLastModifiedByUserId);
            _result.setLastModifiedByUserId(_tmpLastModifiedByUserId);
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            _result.setCreated(_tmpCreated);
            final String _tmpModified;
            _tmpModified = _cursor.getString(_cursorIndexOfModified);
            _result.setModified(_tmpModified);
            final int _tmpHospitalId;
            _tmpHospitalId = _cursor.getInt(_cursorIndexOfHospitalId);
            _result.setHospitalId(_tmpHospitalId);
            final String _tmpHospitalName;
            _tmpHospitalName = _cursor.getString(_cursorIndexOfHospitalName);
            _result.setHospitalName(_tmpHospitalName);
            final int _tmpDepartmentId;
            _tmpDepartmentId = _cursor.getInt(_cursorIndexOfDepartmentId);
            _result.setDepartmentId(_tmpDepartmentId);
            final String _tmpDepartmentName;
            _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
            _result.setDepartmentName(_tmpDepartmentName);
            final Boolean _tmpCharge;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCharge)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCharge);
            }
            // NULL stays null and any non-zero integer counts as true, so a stored 2 reads as true
            // and only 0 reads as false; this keeps an unset flag apart from false.
            _tmpCharge = _tmp == null ? null : _tmp != 0;
            _result.setCharge(_tmpCharge);
            final Boolean _tmpPreceptor;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPreceptor)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPreceptor);
            }
            _tmpPreceptor = _tmp_1 == null ? null : _tmp_1 != 0;
            _result.setPreceptor(_tmpPreceptor);
            final Boolean _tmpAbsent;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAbsent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfAbsent);
            }
            _tmpAbsent = _tmp_2 == null ? null : _tmp_2 != 0;
            _result.setAbsent(_tmpAbsent);
            final Boolean _tmpFlexOff;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFlexOff)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfFlexOff);
            }
            _tmpFlexOff = _tmp_3 == null ? null : _tmp_3 != 0;
            _result.setFlexOff(_tmpFlexOff);
            final Boolean _tmpOvertime;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfOvertime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfOvertime);
            }
            _tmpOvertime = _tmp_4 == null ? null : _tmp_4 != 0;
            _result.setOvertime(_tmpOvertime);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _result.setNotes(_tmpNotes);
            final String _tmpGranted;
            _tmpGranted = _cursor.getString(_cursorIndexOfGranted);
            _result.setGranted(_tmpGranted);
            final Integer _tmpPositionId;
            if (_cursor.isNull(_cursorIndexOfPositionId)) {
              _tmpPositionId = null;
            } else {
              _tmpPositionId = _cursor.getInt(_cursorIndexOfPositionId);
            }
            _result.setPositionId(_tmpPositionId);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfStaffPool);
            // The column text, possibly null, goes to the converter unchanged. If the converter
            // throws, the exception reaches the subscriber as an error and the finally block still
            // closes the cursor.
            _result.setStaffPool(StaffPoolTypeConverter.fromJson(_tmp_5));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfManagedShiftType);
            _result.setManagedShiftType(ManagedShiftTypeConverter.fromJson(_tmp_6));
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfShiftReflection);
            _result.setShiftReflection(ShiftReflectionConverter.fromJson(_tmp_7));
            final Integer _tmpSwapStatusId;
            if (_cursor.isNull(_cursorIndexOfSwapStatusId)) {
              _tmpSwapStatusId = null;
            } else {
              _tmpSwapStatusId = _cursor.getInt(_cursorIndexOfSwapStatusId);
            }
            _result.setSwapStatusId(_tmpSwapStatusId);
            final int _tmpShiftDay;
            _tmpShiftDay = _cursor.getInt(_cursorIndexOfShiftDay);
            _result.setShiftDay(_tmpShiftDay);
            final int _tmpShiftMonth;
            _tmpShiftMonth = _cursor.getInt(_cursorIndexOfShiftMonth);
            _result.setShiftMonth(_tmpShiftMonth);
            final int _tmpShiftYear;
            _tmpShiftYear = _cursor.getInt(_cursorIndexOfShiftYear);
            _result.setShiftYear(_tmpShiftYear);
            final long _tmpStartMillis;
            // Millisecond values need the long read: an epoch value such as 1,700,000,000,000 is
            // far above the int maximum of 2,147,483,647.
            _tmpStartMillis = _cursor.getLong(_cursorIndexOfStartMillis);
            _result.setStartMillis(_tmpStartMillis);
            final long _tmpEndMillis;
            _tmpEndMillis = _cursor.getLong(_cursorIndexOfEndMillis);
            _result.setEndMillis(_tmpEndMillis);
            final boolean _tmpIsUserOverlapShift;
            final int _tmp_8;
            // Unlike the flags above, this one is read into a primitive without a NULL check, so
            // it has no unset state: non-zero is true, anything else is false.
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsUserOverlapShift);
            _tmpIsUserOverlapShift = _tmp_8 != 0;
            _result.setUserOverlapShift(_tmpIsUserOverlapShift);
            final boolean _tmpIsDisplayOverlapIcon;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsDisplayOverlapIcon);
            _tmpIsDisplayOverlapIcon = _tmp_9 != 0;
            _result.setDisplayOverlapIcon(_tmpIsDisplayOverlapIcon);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally covers both the normal return and a throw from a column lookup or
          // converter, so no cursor stays open after call().
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release is tied to this Callable's lifetime rather than to one run, so each
        // resubscription reruns call() with the same bound statement and arguments.
        _statement.release();
      }
    });
  }

  // Returns every shift whose start or end matches the given patterns; the list may be empty but
  // is never null.
  @Override
  public Maybe<List<Shift>> getShiftsByDate(final String date, final String date2) {
    // The callers' strings are used as LIKE patterns and carry their own wildcards; with no % or _
    // they compare as whole values. `end` is quoted because END is an SQL keyword. A row whose
    // start and end both match is still returned only once.
    final String _sql = "SELECT * FROM shifts WHERE (start LIKE ?) OR (`end` LIKE ?)";
    // Two placeholders, bound in order: date to the start pattern, date2 to the end pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and LIKE NULL is never true, so that side of the OR matches
    // nothing; with both arguments null the result is an empty list.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    if (date2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date2);
    }
    return Maybe.fromCallable(new Callable<List<Shift>>() {
      @Override
      public List<Shift> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once before the row loop, not per row; a missing column
          // throws just as in getShift.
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
          final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "isCharge");
          final int _cursorIndexOfPreceptor = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreceptor");
          final int _cursorIndexOfAbsent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAbsent");
          final int _cursorIndexOfFlexOff = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlexOff");
          final int _cursorIndexOfOvertime = CursorUtil.getColumnIndexOrThrow(_cursor, "isOvertime");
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
          // The list is presized from the row count and is never null, so with no matching rows
          // the Maybe emits an empty list rather than completing empty.
          final List<Shift> _result = new ArrayList<Shift>(_cursor.getCount());
          // moveToNext from the position before the first row visits each row exactly once, and a
          // new Shift is created for every row.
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
            final Boolean _tmpCharge;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCharge)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCharge);
            }
            // Same tri-state rule as in getShift: NULL gives null, 0 gives false, any other value
            // gives true.
            _tmpCharge = _tmp == null ? null : _tmp != 0;
            _item.setCharge(_tmpCharge);
            final Boolean _tmpPreceptor;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPreceptor)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPreceptor);
            }
            _tmpPreceptor = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setPreceptor(_tmpPreceptor);
            final Boolean _tmpAbsent;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAbsent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfAbsent);
            }
            _tmpAbsent = _tmp_2 == null ? null : _tmp_2 != 0;
            _item.setAbsent(_tmpAbsent);
            final Boolean _tmpFlexOff;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFlexOff)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfFlexOff);
            }
            _tmpFlexOff = _tmp_3 == null ? null : _tmp_3 != 0;
            _item.setFlexOff(_tmpFlexOff);
            final Boolean _tmpOvertime;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfOvertime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfOvertime);
            }
            _tmpOvertime = _tmp_4 == null ? null : _tmp_4 != 0;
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
            final long _tmpStartMillis;
            _tmpStartMillis = _cursor.getLong(_cursorIndexOfStartMillis);
            _item.setStartMillis(_tmpStartMillis);
            final long _tmpEndMillis;
            _tmpEndMillis = _cursor.getLong(_cursorIndexOfEndMillis);
            _item.setEndMillis(_tmpEndMillis);
            final boolean _tmpIsUserOverlapShift;
            final int _tmp_8;
            // Read without a NULL check, as in getShift: non-zero is true, anything else is false.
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

      @Override
      protected void finalize() {
        // As in getShift, the statement outlives any single run, so each resubscription reruns the
        // same query with the same bound patterns.
        _statement.release();
      }
    });
  }
}
