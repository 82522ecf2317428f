/*
 * Maps Shift objects to and from rows of the SQLite table shifts through Room, implementing the
 * abstract ShiftDao. Writes go through insertion, deletion and update adapters and two shared
 * statements, all built once in the constructor from the RoomDatabase handle. Each write method
 * runs inside its own transaction, so a failure partway through leaves the table as it was. Reads
 * bind their arguments into a pooled RoomSQLiteQuery and defer the query to a Callable: RxJava's
 * Maybe runs it on subscription, and Room's LiveData reruns it whenever the shifts table changes,
 * while the two count methods query at once on the caller's thread. The queries that return Shift
 * objects rebuild rows with one column-by-column mapping that reverses the bind code used for
 * writes, so both sides must agree on column names, null handling and the 1/0 encoding of flags.
 */
package com.pelrotix.nursegrid.android.web.data.room_database.dao;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrotix.nursegrid.android.web.data.model.Shift;
import com.pelrotix.nursegrid.android.web.data.room_database.converters.ManagedShiftTypeConverter;
import com.pelrotix.nursegrid.android.web.data.room_database.converters.ShiftReflectionConverter;
import com.pelrotix.nursegrid.android.web.data.room_database.converters.StaffPoolTypeConverter;

import java.util.ArrayList;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.Maybe;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Subclasses ShiftDao, so each overriding method below supplies a method that ShiftDao declares.
 * The unchecked and deprecation warnings are suppressed for the whole class rather than per
 * method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShiftDao_Impl extends ShiftDao {
    // The one database that every statement here runs against. The constructor ties the adapters
    // and shared statements to it, and the read methods pass it to DBUtil.query and to its
    // invalidation tracker, so one instance of this class serves exactly one database.
    private final RoomDatabase __db;

    // Batch insert path used by insert(ArrayList). Its statement is INSERT OR REPLACE, so when an
    // incoming row collides with an existing one on a unique or primary key constraint, SQLite
    // deletes the old row and writes the new one instead of failing. Re-inserting a list that
    // holds shifts already stored therefore overwrites them wholesale, including any column that
    // the new Shift leaves null.
    private final EntityInsertionAdapter<Shift> __insertionAdapterOfShift;

    // Single-row insert path used by insert(Shift). Its statement is INSERT OR ABORT, so a key
    // collision raises a constraint exception instead of overwriting, and the transaction in
    // insert(Shift) then rolls back. The two insertion adapters must keep the same column list and
    // binds, because only the conflict clause should differ between them.
    private final EntityInsertionAdapter<Shift> __insertionAdapterOfShift_1;

    // Deletes by key alone. Its bind method reads only getShiftId(), so delete(Shift) ignores the
    // Shift's other fields, and a Shift that matches no stored row deletes nothing and raises no
    // error.
    private final EntityDeletionOrUpdateAdapter<Shift> __deletionAdapterOfShift;

    // Used by both update overloads. It rewrites every column of the row whose shiftId equals the
    // given Shift's, using UPDATE OR ABORT. A Shift whose id is not stored updates zero rows, and
    // that outcome is not reported as an error.
    private final EntityDeletionOrUpdateAdapter<Shift> __updateAdapterOfShift;

    // Compiled when first needed and reused by deleteAllShifts. SharedSQLiteStatement hands out
    // the same statement object whenever it is free, so each acquire must be matched by a release,
    // which deleteAllShifts does in its finally block.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllShifts;

    // Reused by deleteShiftByShiftId and holds one placeholder. Because the statement object is
    // shared, each call overwrites the previous binding, and acquire and release must stay paired.
    private final SharedSQLiteStatement __preparedStmtOfDeleteShiftByShiftId;

    // Builds the four adapters and two shared statements once per DAO. The SQL reaches them only
    // through their createQuery methods, which Room calls when it needs the compiled statement, so
    // building them here runs no SQL.
    public ShiftDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Adapter for the REPLACE insert: createQuery supplies the SQL, and bind copies one Shift
        // into the 36 placeholders. EntityInsertionAdapter.insert calls bind and then executes the
        // statement once for each Shift.
        this.__insertionAdapterOfShift = new EntityInsertionAdapter<Shift>(__db) {
            @Override
            public String createQuery() {
                // The order of columns here fixes the placeholder numbers used in bind below:
                // shiftId is 1, start is 4, isCharge is 18, staffPool is 26 and
                // isDisplayOverlapIcon is 36. Adding or moving a column means changing this list,
                // the bind indexes, and the ABORT and UPDATE copies together, or values land in
                // the wrong columns.
                return "INSERT OR REPLACE INTO `shifts` (`shiftId`,`shiftTypeId`,`managedShiftTypeId`,`start`,`end`,`userId`,`worksiteId`,`nodeId`,`deleted`,`createdByUserId`,`lastModifiedByUserId`,`created`,`modified`,`hospitalId`,`hospitalName`,`departmentId`,`departmentName`,`isCharge`,`isPreceptor`,`isAbsent`,`isFlexOff`,`isOvertime`,`notes`,`granted`,`positionId`,`staffPool`,`managedShiftType`,`shiftReflection`,`swapStatusId`,`shiftDay`,`shiftMonth`,`shiftYear`,`startMillis`,`endMillis`,`isUserOverlapShift`,`isDisplayOverlapIcon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies the Shift into the statement field by field. Reference-typed fields that may
            // be null are checked first, so a null becomes SQL NULL rather than an unboxing
            // exception. Nullable flags become 1, 0 or NULL, and three nested objects are turned
            // into strings by their converters.
            @Override
            public void bind(SupportSQLiteStatement stmt, Shift value) {
                // shiftId and shiftTypeId are bound without a null check, so the values from the
                // getters always reach the row. shiftId is also the value that delete and update
                // match on.
                stmt.bindLong(1, value.getShiftId());
                stmt.bindLong(2, value.getShiftTypeId());
                // managedShiftTypeId may be null. Testing it first avoids unboxing a null Integer
                // into bindLong, and stores NULL instead, which the read code turns back into a
                // null Integer.
                if (value.getManagedShiftTypeId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getManagedShiftTypeId());
                }
                // start is stored as text, and it is the column that the range, LIKE and ORDER BY
                // queries compare. Those are plain text comparisons, so ranges and ordering come
                // out as expected only when start strings are written in one consistent, sortable
                // form.
                if (value.getStart() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStart());
                }
                // end is also text; getShiftsByDate, getShiftsByEndDate,
                // getRangeOfShiftsByStartAndEndDate and getOverlappingShifts filter on it, using
                // the same text comparison rules as start.
                if (value.getEnd() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEnd());
                }
                // userId and worksiteId are bound with no null branch, and the read side uses
                // getInt for them, so these columns are never handled as nullable in either
                // direction.
                stmt.bindLong(6, value.getUserId());
                stmt.bindLong(7, value.getWorksiteId());
                if (value.getNodeId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getNodeId());
                }
                // deleted is kept as a string, not as a flag. No query in this class filters on
                // it, so the read methods return shifts whatever this column holds.
                if (value.getDeleted() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDeleted());
                }
                stmt.bindLong(10, value.getCreatedByUserId());
                stmt.bindLong(11, value.getLastModifiedByUserId());
                // created and modified are stored as text exactly as the getters return them;
                // nothing in this class parses or normalises them.
                if (value.getCreated() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCreated());
                }
                if (value.getModified() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getModified());
                }
                stmt.bindLong(14, value.getHospitalId());
                if (value.getHospitalName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getHospitalName());
                }
                stmt.bindLong(16, value.getDepartmentId());
                if (value.getDepartmentName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getDepartmentName());
                }
                // The five nullable flags have three states: true is stored as 1, false as 0 and
                // null as NULL. For example, isCharge() returning Boolean.FALSE makes _tmp 0 and
                // binds 0, while a null isCharge() makes _tmp null and binds NULL, which the
                // readers decode back to null, not to false.
                final Integer _tmp;
                final Boolean _tmp_1 = value.isCharge();
                if (_tmp_1 == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmp_1 ? 1 : 0;
                }
                // This second null test is needed because _tmp is an Integer. Passing a null _tmp
                // straight to bindLong would unbox null and throw, so the null case must take the
                // bindNull branch.
                if (_tmp == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp);
                }
                final Integer _tmp_2;
                final Boolean _tmp_3 = value.isPreceptor();
                if (_tmp_3 == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _tmp_3 ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_2);
                }
                // isAbsent, isFlexOff and isOvertime below repeat this Boolean to 1, 0 or NULL
                // encoding, into positions 20, 21 and 22.
                final Integer _tmp_4;
                final Boolean _tmp_5 = value.isAbsent();
                if (_tmp_5 == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _tmp_5 ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_4);
                }
                final Integer _tmp_6;
                final Boolean _tmp_7 = value.isFlexOff();
                if (_tmp_7 == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _tmp_7 ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, _tmp_6);
                }
                final Integer _tmp_8;
                final Boolean _tmp_9 = value.isOvertime();
                if (_tmp_9 == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _tmp_9 ? 1 : 0;
                }
                if (_tmp_8 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _tmp_8);
                }
                // notes and granted are free text and follow the null-to-NULL rule of the other
                // strings.
                if (value.getNotes() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getNotes());
                }
                if (value.getGranted() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getGranted());
                }
                // positionId is a nullable Integer, like managedShiftTypeId and nodeId, and gets
                // the same null check before bindLong.
                if (value.getPositionId() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, value.getPositionId());
                }
                // staffPool is stored as the string that StaffPoolTypeConverter.toJson returns,
                // and a null from the converter stores NULL. The read path passes the stored
                // string back through StaffPoolTypeConverter.fromJson, so these two converter
                // methods must undo each other for a Shift to survive a save and load unchanged.
                final String _tmp_10 = StaffPoolTypeConverter.toJson(value.getStaffPool());
                if (_tmp_10 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_10);
                }
                // The managedShiftType object in position 27 goes through its own converter,
                // separately from the managedShiftTypeId number in position 3. The two columns are
                // written independently, and nothing here checks that they agree.
                final String _tmp_11 = ManagedShiftTypeConverter.toJson(value.getManagedShiftType());
                if (_tmp_11 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, _tmp_11);
                }
                // shiftReflection is serialised the same way into position 28. An exception thrown
                // by any of the three converters escapes bind, so the surrounding transaction
                // rolls back.
                final String _tmp_12 = ShiftReflectionConverter.toJson(value.getShiftReflection());
                if (_tmp_12 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmp_12);
                }
                // swapStatusId may be null. getPotentialSwappedShift filters on this column, and a
                // NULL here never satisfies its equality tests.
                if (value.getSwapStatusId() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, value.getSwapStatusId());
                }
                // shiftDay, shiftMonth and shiftYear are stored as separate numbers alongside the
                // start text. This class does not derive them from start, and no query here uses
                // them, so keeping them consistent with start is left to the Shift.
                stmt.bindLong(30, value.getShiftDay());
                stmt.bindLong(31, value.getShiftMonth());
                stmt.bindLong(32, value.getShiftYear());
                // startMillis and endMillis are bound as longs and read back with getLong, so they
                // keep the full 64-bit range, unlike the ids, which are read back with getInt.
                stmt.bindLong(33, value.getStartMillis());
                stmt.bindLong(34, value.getEndMillis());
                // isUserOverlapShift and isDisplayOverlapIcon have two states only. A plain
                // conditional turns each into 1 or 0 with no NULL branch, and the readers rebuild
                // them as primitive booleans.
                final int _tmp_13 = value.isUserOverlapShift() ? 1 : 0;
                stmt.bindLong(35, _tmp_13);
                final int _tmp_14 = value.isDisplayOverlapIcon() ? 1 : 0;
                stmt.bindLong(36, _tmp_14);
            }
        };
        // ABORT variant used for single inserts. Its bind method repeats the REPLACE adapter's
        // mapping position for position.
        this.__insertionAdapterOfShift_1 = new EntityInsertionAdapter<Shift>(__db) {
            @Override
            public String createQuery() {
                // The same 36 columns in the same order as the REPLACE query. Only OR ABORT
                // differs, and it makes a duplicate key an error instead of an overwrite.
                return "INSERT OR ABORT INTO `shifts` (`shiftId`,`shiftTypeId`,`managedShiftTypeId`,`start`,`end`,`userId`,`worksiteId`,`nodeId`,`deleted`,`createdByUserId`,`lastModifiedByUserId`,`created`,`modified`,`hospitalId`,`hospitalName`,`departmentId`,`departmentName`,`isCharge`,`isPreceptor`,`isAbsent`,`isFlexOff`,`isOvertime`,`notes`,`granted`,`positionId`,`staffPool`,`managedShiftType`,`shiftReflection`,`swapStatusId`,`shiftDay`,`shiftMonth`,`shiftYear`,`startMillis`,`endMillis`,`isUserOverlapShift`,`isDisplayOverlapIcon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Identical to the REPLACE adapter's bind. A change to one mapping has to be copied
            // here too, or single and batch inserts would store the same Shift differently.
            @Override
            public void bind(SupportSQLiteStatement stmt, Shift value) {
                stmt.bindLong(1, value.getShiftId());
                stmt.bindLong(2, value.getShiftTypeId());
                if (value.getManagedShiftTypeId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getManagedShiftTypeId());
                }
                if (value.getStart() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStart());
                }
                if (value.getEnd() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEnd());
                }
                stmt.bindLong(6, value.getUserId());
                stmt.bindLong(7, value.getWorksiteId());
                if (value.getNodeId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getNodeId());
                }
                if (value.getDeleted() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDeleted());
                }
                stmt.bindLong(10, value.getCreatedByUserId());
                stmt.bindLong(11, value.getLastModifiedByUserId());
                if (value.getCreated() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCreated());
                }
                if (value.getModified() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getModified());
                }
                stmt.bindLong(14, value.getHospitalId());
                if (value.getHospitalName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getHospitalName());
                }
                stmt.bindLong(16, value.getDepartmentId());
                if (value.getDepartmentName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getDepartmentName());
                }
                // The same three-state flag encoding as the REPLACE adapter: a null Boolean
                // becomes NULL, true becomes 1 and false becomes 0.
                final Integer _tmp;
                final Boolean _tmp_1 = value.isCharge();
                if (_tmp_1 == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmp_1 ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp);
                }
                final Integer _tmp_2;
                final Boolean _tmp_3 = value.isPreceptor();
                if (_tmp_3 == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _tmp_3 ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_2);
                }
                final Integer _tmp_4;
                final Boolean _tmp_5 = value.isAbsent();
                if (_tmp_5 == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _tmp_5 ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_4);
                }
                final Integer _tmp_6;
                final Boolean _tmp_7 = value.isFlexOff();
                if (_tmp_7 == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _tmp_7 ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, _tmp_6);
                }
                final Integer _tmp_8;
                final Boolean _tmp_9 = value.isOvertime();
                if (_tmp_9 == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _tmp_9 ? 1 : 0;
                }
                if (_tmp_8 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _tmp_8);
                }
                if (value.getNotes() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getNotes());
                }
                if (value.getGranted() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getGranted());
                }
                if (value.getPositionId() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, value.getPositionId());
                }
                // Converter output is bound as text, and a null return becomes NULL, as in the
                // batch insert.
                final String _tmp_10 = StaffPoolTypeConverter.toJson(value.getStaffPool());
                if (_tmp_10 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_10);
                }
                final String _tmp_11 = ManagedShiftTypeConverter.toJson(value.getManagedShiftType());
                if (_tmp_11 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, _tmp_11);
                }
                final String _tmp_12 = ShiftReflectionConverter.toJson(value.getShiftReflection());
                if (_tmp_12 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmp_12);
                }
                if (value.getSwapStatusId() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, value.getSwapStatusId());
                }
                stmt.bindLong(30, value.getShiftDay());
                stmt.bindLong(31, value.getShiftMonth());
                stmt.bindLong(32, value.getShiftYear());
                stmt.bindLong(33, value.getStartMillis());
                stmt.bindLong(34, value.getEndMillis());
                final int _tmp_13 = value.isUserOverlapShift() ? 1 : 0;
                stmt.bindLong(35, _tmp_13);
                final int _tmp_14 = value.isDisplayOverlapIcon() ? 1 : 0;
                stmt.bindLong(36, _tmp_14);
            }
        };
        // Deletion adapter. handle(shift) binds the shiftId into the one placeholder and runs the
        // DELETE, and delete(Shift) discards the count that handle returns.
        this.__deletionAdapterOfShift = new EntityDeletionOrUpdateAdapter<Shift>(__db) {
            @Override
            public String createQuery() {
                // Removes whatever rows carry this shiftId. When none do, the statement still
                // succeeds and changes nothing.
                return "DELETE FROM `shifts` WHERE `shiftId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Shift value) {
                // Only the key is bound, so a Shift with nothing but its id set is enough to
                // delete the stored row.
                stmt.bindLong(1, value.getShiftId());
            }
        };
        // Update adapter. It binds the full Shift into 37 placeholders: the first 36 feed the SET
        // list, and the last one feeds the WHERE key.
        this.__updateAdapterOfShift = new EntityDeletionOrUpdateAdapter<Shift>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT sets every column, including shiftId itself, so no partial
                // update is possible. Any field left null in the Shift overwrites the stored value
                // with NULL, and a constraint violation raises an exception and rolls back the
                // write.
                return "UPDATE OR ABORT `shifts` SET `shiftId` = ?,`shiftTypeId` = ?,`managedShiftTypeId` = ?,`start` = ?,`end` = ?,`userId` = ?,`worksiteId` = ?,`nodeId` = ?,`deleted` = ?,`createdByUserId` = ?,`lastModifiedByUserId` = ?,`created` = ?,`modified` = ?,`hospitalId` = ?,`hospitalName` = ?,`departmentId` = ?,`departmentName` = ?,`isCharge` = ?,`isPreceptor` = ?,`isAbsent` = ?,`isFlexOff` = ?,`isOvertime` = ?,`notes` = ?,`granted` = ?,`positionId` = ?,`staffPool` = ?,`managedShiftType` = ?,`shiftReflection` = ?,`swapStatusId` = ?,`shiftDay` = ?,`shiftMonth` = ?,`shiftYear` = ?,`startMillis` = ?,`endMillis` = ?,`isUserOverlapShift` = ?,`isDisplayOverlapIcon` = ? WHERE `shiftId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Shift value) {
                // Position 1 writes shiftId back into the row. The WHERE placeholder is filled
                // from the same getShiftId() call, so the update writes the id it matched on.
                stmt.bindLong(1, value.getShiftId());
                stmt.bindLong(2, value.getShiftTypeId());
                if (value.getManagedShiftTypeId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getManagedShiftTypeId());
                }
                if (value.getStart() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStart());
                }
                if (value.getEnd() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEnd());
                }
                stmt.bindLong(6, value.getUserId());
                stmt.bindLong(7, value.getWorksiteId());
                if (value.getNodeId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getNodeId());
                }
                if (value.getDeleted() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDeleted());
                }
                stmt.bindLong(10, value.getCreatedByUserId());
                stmt.bindLong(11, value.getLastModifiedByUserId());
                if (value.getCreated() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCreated());
                }
                if (value.getModified() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getModified());
                }
                stmt.bindLong(14, value.getHospitalId());
                if (value.getHospitalName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getHospitalName());
                }
                stmt.bindLong(16, value.getDepartmentId());
                if (value.getDepartmentName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getDepartmentName());
                }
                // Three-state flag encoding as in the insert adapters. The SET list gives position
                // 18 to isCharge, just as the insert column list does.
                final Integer _tmp;
                final Boolean _tmp_1 = value.isCharge();
                if (_tmp_1 == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmp_1 ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp);
                }
                final Integer _tmp_2;
                final Boolean _tmp_3 = value.isPreceptor();
                if (_tmp_3 == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _tmp_3 ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_2);
                }
                final Integer _tmp_4;
                final Boolean _tmp_5 = value.isAbsent();
                if (_tmp_5 == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _tmp_5 ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_4);
                }
                final Integer _tmp_6;
                final Boolean _tmp_7 = value.isFlexOff();
                if (_tmp_7 == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _tmp_7 ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, _tmp_6);
                }
                final Integer _tmp_8;
                final Boolean _tmp_9 = value.isOvertime();
                if (_tmp_9 == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _tmp_9 ? 1 : 0;
                }
                if (_tmp_8 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _tmp_8);
                }
                if (value.getNotes() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getNotes());
                }
                if (value.getGranted() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getGranted());
                }
                if (value.getPositionId() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, value.getPositionId());
                }
                // The converters are called here on every update, even if the nested objects did
                // not change, because the whole row is rewritten.
                final String _tmp_10 = StaffPoolTypeConverter.toJson(value.getStaffPool());
                if (_tmp_10 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_10);
                }
                final String _tmp_11 = ManagedShiftTypeConverter.toJson(value.getManagedShiftType());
                if (_tmp_11 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, _tmp_11);
                }
                final String _tmp_12 = ShiftReflectionConverter.toJson(value.getShiftReflection());
                if (_tmp_12 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmp_12);
                }
                if (value.getSwapStatusId() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, value.getSwapStatusId());
                }
                stmt.bindLong(30, value.getShiftDay());
                stmt.bindLong(31, value.getShiftMonth());
                stmt.bindLong(32, value.getShiftYear());
                stmt.bindLong(33, value.getStartMillis());
                stmt.bindLong(34, value.getEndMillis());
                final int _tmp_13 = value.isUserOverlapShift() ? 1 : 0;
                stmt.bindLong(35, _tmp_13);
                final int _tmp_14 = value.isDisplayOverlapIcon() ? 1 : 0;
                stmt.bindLong(36, _tmp_14);
                // Placeholder 37 is the key in WHERE shiftId = ?. It must remain the last bind and
                // carry the same id as position 1. If a column is added to the SET list, this
                // index moves up by one.
                stmt.bindLong(37, value.getShiftId());
            }
        };
        // Removes every row and has no placeholders, so the shared statement needs no binding
        // before each run.
        this.__preparedStmtOfDeleteAllShifts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM shifts";
                return _query;
            }
        };
        // Delete by id with one placeholder, used by deleteShiftByShiftId, which binds the id at
        // index 1 before executing.
        this.__preparedStmtOfDeleteShiftByShiftId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM shifts WHERE shiftId = ?";
                return _query;
            }
        };
    }

    // Stores a batch with the REPLACE adapter inside one transaction. If any bind or insert
    // throws, none of the list is written. Existing rows with the same key are overwritten, and an
    // empty list opens and commits a transaction that writes nothing.
    @Override
    public void insert(final ArrayList<Shift> shifts) {
        // Room check that fails fast if this blocking call runs inside a suspending (coroutine)
        // transaction, before any database work begins.
        __db.assertNotSuspendingTransaction();
        // Must be paired with endTransaction in the finally block. Otherwise an exception would
        // leave the connection inside an open transaction.
        __db.beginTransaction();
        try {
            // Binds and executes once per element. A null element throws here when bind
            // dereferences it, as does a converter failure, and in both cases
            // setTransactionSuccessful is skipped, so the batch rolls back.
            __insertionAdapterOfShift.insert(shifts);
            // Marking success is the last step in the try. endTransaction commits only if this
            // line was reached, and otherwise rolls back everything done since beginTransaction.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure, committing or rolling back and ending the
            // transaction on this connection.
            __db.endTransaction();
        }
    }

    // Inserts one Shift with the ABORT adapter. If a row with the same key already exists, the
    // insert throws a constraint exception, setTransactionSuccessful is skipped and the table is
    // left unchanged.
    @Override
    public void insert(final Shift shift) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Single-entity insert. The row id that the adapter could return is not used, so the
            // method returns nothing.
            __insertionAdapterOfShift_1.insert(shift);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes the row whose shiftId matches shift.getShiftId(), inside its own transaction. A
    // missing row is not treated as an error.
    @Override
    public void delete(final Shift shift) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the id and runs the DELETE once. The affected-row count it returns is
            // dropped, so callers cannot tell whether a row existed; deleteShiftByShiftId does
            // report that count.
            __deletionAdapterOfShift.handle(shift);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Overwrites every column of the stored row that has this shift's id, in one transaction.
    @Override
    public void update(final Shift shift) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Writes the whole Shift over the stored row. Zero matched rows are accepted without
            // error, so update never creates a row that was not inserted first.
            __updateAdapterOfShift.handle(shift);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Updates each Shift in the list within one transaction, so a failing element rolls back the
    // earlier ones too. Elements whose id is not stored are passed over without error.
    @Override
    public void update(final ArrayList<Shift> shifts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per element, in list order. If two elements
            // carry the same id, the values of the later one remain.
            __updateAdapterOfShift.handleMultiple(shifts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }


  /*
   * Implementation of ShiftDao backed by the Room database. Holds delete
   * statements and shift queries that read rows into Shift objects.
   */
  @Override
  public int deleteAllShifts() {
    // Empties the table in one transaction and returns the number of rows removed. For example, it
    // returns 12 when the table held 12 shifts, and 0 when the table was already empty.
    __db.assertNotSuspendingTransaction();
    // Acquired before beginTransaction, so the shared compiled statement is held for the whole
    // operation. It is returned in the finally block after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllShifts.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of rows removed, which becomes the result once the
      // transaction is marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction on every path, failures included, so the next call can reuse
      // the compiled statement.
      __preparedStmtOfDeleteAllShifts.release(_stmt);
    }
  }

  // Deletes the row with the given id and returns how many rows were removed: 1 when the id
  // existed and 0 when it did not.
  @Override
  public int deleteShiftByShiftId(final int shiftId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShiftByShiftId.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts. Because the statement object is shared, this
    // binding replaces whatever the previous call left in slot 1.
    _stmt.bindLong(_argIndex, shiftId);
    __db.beginTransaction();
    try {
      // The count is captured before setTransactionSuccessful and handed back only after the
      // finally block has committed and released the statement.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteShiftByShiftId.release(_stmt);
    }
  }

  // Returns every stored shift, sorted by the start text, as a Maybe. Calling this method runs no
  // query; the Callable runs on each subscription, on the subscriber's thread. An empty table
  // yields an empty list as a value, because call never returns null.
  @Override
  public Maybe<List<Shift>> getShifts() {
    // ORDER BY start compares text, so the order is chronological only if the start strings sort
    // that way. In ascending order SQLite places rows whose start is NULL first.
    final String _sql = "SELECT * FROM shifts ORDER BY start ASC";
    // Takes a pooled query object with zero argument slots. The Callable keeps it and returns it
    // to the pool only in finalize, so later subscriptions can run the same statement again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable emits the returned list, or signals onError if call throws, for example
    // when a column name is missing from the table.
    return Maybe.fromCallable(new Callable<List<Shift>>() {
      @Override
      public List<Shift> call() throws Exception {
        // false tells Room not to copy the cursor into memory first, and null supplies no
        // cancellation signal, so a started query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, rather than for every
          // row. getColumnIndexOrThrow throws if a name is absent, so the table must contain each
          // of the 36 columns that the insert statements write.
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
          // Sized to the cursor's row count so the list does not grow while it is being filled.
          final List<Shift> _result = new ArrayList<Shift>(_cursor.getCount());
          // The cursor starts before the first row, so each pass maps one row. An empty result
          // skips the loop and returns an empty list.
          while(_cursor.moveToNext()) {
            final Shift _item;
            // A fresh Shift for each row, filled only through its setters; any field not set here
            // keeps whatever the Shift constructor gave it.
            _item = new Shift();
            final int _tmpShiftId;
            // Primitive columns are read with getInt and no null check. Unlike the nullable
            // Integer columns below, a stored NULL here cannot come back as a Java null.
            _tmpShiftId = _cursor.getInt(_cursorIndexOfShiftId);
            _item.setShiftId(_tmpShiftId);
            final int _tmpShiftTypeId;
            _tmpShiftTypeId = _cursor.getInt(_cursorIndexOfShiftTypeId);
            _item.setShiftTypeId(_tmpShiftTypeId);
            final Integer _tmpManagedShiftTypeId;
            // Nullable Integer columns test isNull first. getInt returns a primitive and can never
            // yield null, so this test is what lets a NULL written by bind come back as null.
            if (_cursor.isNull(_cursorIndexOfManagedShiftTypeId)) {
              _tmpManagedShiftTypeId = null;
            } else {
              _tmpManagedShiftTypeId = _cursor.getInt(_cursorIndexOfManagedShiftTypeId);
            }
            _item.setManagedShiftTypeId(_tmpManagedShiftTypeId);
            final String _tmpStart;
            // Text columns are read directly with getString, which for SQLite cursors returns null
            // for a NULL cell, so strings round-trip without a separate isNull test.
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
            // Decodes a three-state flag: NULL gives null, 0 gives false and any other integer
            // gives true. A stored 1 reads as Boolean.TRUE, and a value such as 2 written by other
            // code would also read as true.
            final Boolean _tmpIsCharge;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsCharge)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsCharge);
            }
            // The conditional tests _tmp for null before comparing it with 0, because _tmp != 0 on
            // a null Integer would unbox it and throw.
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
            // The stored string, which may be null, is passed to StaffPoolTypeConverter.fromJson.
            // That converter decides what a null or malformed string becomes, and an exception
            // from it fails the whole query.
            _item.setStaffPool(StaffPoolTypeConverter.fromJson(_tmpStaffPool));
            final String _tmpManagedShiftType;
            _tmpManagedShiftType = _cursor.getString(_cursorIndexOfManagedShiftType);
            // Rebuilt independently of the managedShiftTypeId read earlier; nothing here checks
            // that the object and the id agree.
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
            // The millisecond columns use getLong, so values outside the int range survive the
            // read.
            _tmpStartMillis = _cursor.getLong(_cursorIndexOfStartMillis);
            _item.setStartMillis(_tmpStartMillis);
            final long _tmpEndMillis;
            _tmpEndMillis = _cursor.getLong(_cursorIndexOfEndMillis);
            _item.setEndMillis(_tmpEndMillis);
            final boolean _tmpIsUserOverlapShift;
            final int _tmp_5;
            // Two-state flags: 0 becomes false and anything else becomes true, with no null
            // branch, matching the plain 1 or 0 that bind writes.
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsUserOverlapShift);
            _tmpIsUserOverlapShift = _tmp_5 != 0;
            _item.setUserOverlapShift(_tmpIsUserOverlapShift);
            final boolean _tmpIsDisplayOverlapIcon;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDisplayOverlapIcon);
            _tmpIsDisplayOverlapIcon = _tmp_6 != 0;
            _item.setDisplayOverlapIcon(_tmpIsDisplayOverlapIcon);
            // Rows are appended in cursor order, which for this query is ascending start.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a converter or a column lookup
          // throws. The query object is not released here, because later subscriptions reuse it.
          _cursor.close();
        }
      }

      // Returns the pooled query only when the Callable is garbage collected, once no Maybe built
      // from this call can run it again. Releasing it after the first run would let another query
      // take the object while a resubscription still needed it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable form of getShifts. The LiveData runs the same sorted query and runs it again
  // whenever the shifts table is written while the LiveData is active, delivering a fresh list
  // each time.
  @Override
  public LiveData<List<Shift>> getLiveDataShifts() {
    final String _sql = "SELECT * FROM shifts ORDER BY start ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registering the table name shifts with the invalidation tracker is what triggers the
    // re-queries; a write to that table, for example through the insert, update or delete methods
    // here, marks it changed. The false argument runs the Callable outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"shifts"}, false, new Callable<List<Shift>>() {
      @Override
      public List<Shift> call() throws Exception {
        // Each invalidation calls this again with the same statement, so every emitted list is a
        // full reread of the table, not a list of changes.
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

      // The statement stays alive as long as the LiveData's Callable can still be invoked, and is
      // released when that Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /*
   * Room-generated query methods that read shift rows from the database: one returns a single
   * shift by its id, the other returns the shifts whose start or end matches a LIKE pattern.
   */
  // Looks up one shift by id; the result is empty, not an error, when no row has that id.
  @Override
  public Maybe<Shift> getShift(final int shiftId) {
    // LIMIT 1 caps the cursor at one row, so moveToFirst below sees either that row or nothing.
    final String _sql = "SELECT * FROM shifts WHERE shiftId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound when getShift is called, not when the Maybe is subscribed, so every
    // subscription looks up the id passed here.
    _statement.bindLong(_argIndex, shiftId);
    return Maybe.fromCallable(new Callable<Shift>() {
      @Override
      public Shift call() throws Exception {
        // Runs again on each subscription and caches nothing, so subscribing again after an update
        // sees the new values.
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
          // Single-row form of the mapping that the list queries use: the same column reads fill
          // one Shift instead of a loop, and an empty cursor leaves the result null.
          if(_cursor.moveToFirst()) {
            _result = new Shift();
            final int _tmpShiftId;
            _tmpShiftId = _cursor.getInt(_cursorIndexOfShiftId);
            _result.setShiftId(_tmpShiftId);
            final int _tmpShiftTypeId;
            _tmpShiftTypeId = _cursor.getInt(_cursorIndexOfShiftTypeId);
            _result.setShiftTypeId(_tmpShiftTypeId);
            final Integer _tmpManagedShiftTypeId;
            if (_cursor.isNull(_cursorIndexOfManagedShiftTypeId)) {
              _tmpManagedShiftTypeId = null;
            } else {
              _tmpManagedShiftTypeId = _cursor.getInt(_cursorIndexOfManagedShiftTypeId);
            }
            _result.setManagedShiftTypeId(_tmpManagedShiftTypeId);
            final String _tmpStart;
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
            // The same decoding as the if/else form elsewhere: a null Integer stays null, and
            // otherwise any non-zero value means true.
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
            // The three serialised columns are decoded here in the same order in which bind
            // encoded them, each through the converter that wrote it.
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
            _tmpStartMillis = _cursor.getLong(_cursorIndexOfStartMillis);
            _result.setStartMillis(_tmpStartMillis);
            final long _tmpEndMillis;
            _tmpEndMillis = _cursor.getLong(_cursorIndexOfEndMillis);
            _result.setEndMillis(_tmpEndMillis);
            final boolean _tmpIsUserOverlapShift;
            final int _tmp_8;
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
          // Closed whether a row was found or not; the bound statement lives on for further
          // subscriptions until finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns shifts whose start matches the first LIKE pattern or whose end matches the second,
  // unsorted. Both arguments are LIKE patterns, so the caller supplies any % or _ wildcards: with
  // date set to ab%, a start of abc matches, while ab alone matches only a start equal to ab,
  // ignoring ASCII case.
  @Override
  public Maybe<List<Shift>> getShiftsByDate(final String date, final String date2) {
    // Without ORDER BY, the rows come back in whatever order SQLite scans the table. A shift whose
    // start and end both match appears once, since each row is tested once.
    final String _sql = "SELECT * FROM shifts WHERE (start LIKE ?) OR (`end` LIKE ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null pattern is bound as NULL. LIKE NULL is never true, so that half of the OR matches no
    // rows and only the other pattern selects shifts.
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
    // The query runs on subscription. No match gives an empty list, which the Maybe still emits as
    // a value.
    return Maybe.fromCallable(new Callable<List<Shift>>() {
      @Override
      public List<Shift> call() throws Exception {
        // Reads the table through the same database handle as the writes, so a subscription
        // started after a committed insert sees the new row.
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
            final Boolean _tmpCharge;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCharge)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCharge);
            }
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
          // Closing here covers the error path as well, for example when a converter throws
          // partway through the rows.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the shifts whose start text matches one LIKE pattern, in no particular order. A null
  // pattern matches nothing and gives an empty list.
  @Override
  public Maybe<List<Shift>> getShiftsByStartDate(final String date) {
    // LIKE in SQLite ignores case for ASCII letters by default, and % matches any run of
    // characters, so a pattern such as x% selects every start that begins with x or X.
    final String _sql = "SELECT * FROM shifts WHERE (start LIKE ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The pattern is bound as a parameter rather than pasted into the SQL, so quote characters
      // in it are matched as text and do not change the statement.
      _statement.bindString(_argIndex, date);
    }
    return Maybe.fromCallable(new Callable<List<Shift>>() {
      @Override
      public List<Shift> call() throws Exception {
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
            // The if/else form of the three-state decode: NULL stays null, and any non-zero value
            // becomes true.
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

      // Frees the pooled query once the Maybe's Callable is unreachable, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counterpart of getShiftsByStartDate that tests the end column against one LIKE pattern.
  // Results are unsorted, and a null pattern matches no rows.
  @Override
  public Maybe<List<Shift>> getShiftsByEndDate(final String date) {
    final String _sql = "SELECT * FROM shifts WHERE (end LIKE ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Bound as a parameter, like the other patterns, so any % or _ the caller includes acts as a
      // wildcard.
      _statement.bindString(_argIndex, date);
    }
    return Maybe.fromCallable(new Callable<List<Shift>>() {
      @Override
      public List<Shift> call() throws Exception {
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
          // The cursor is closed before call returns, so the emitted list holds plain Shift
          // objects and no reference to it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData form of getShiftsByStartDate: the same LIKE filter on start, run again whenever the
  // shifts table is written while the LiveData is active.
  @Override
  public LiveData<List<Shift>> getShiftsFromStartDate(final String date) {
    final String _sql = "SELECT * FROM shifts WHERE (start LIKE ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // The pattern bound above stays in the statement for the life of the LiveData, so every
    // re-query uses the pattern given on this call. Watching a different pattern takes another
    // call, which returns a new LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"shifts"}, false, new Callable<List<Shift>>() {
      @Override
      public List<Shift> call() throws Exception {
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
          final int _cursorIndexOfUserOverlapShift = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserOverlapShift");
          final int _cursorIndexOfDisplayOverlapIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayOverlapIcon");
          final List<Shift> _result = new ArrayList<Shift>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Shift _item;
            _item = new Shift();
            // This reader passes cursor values straight into the setters without temporaries; the
            // conversions match those in the other queries.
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
            // Flag decoding in two steps: the Integer read keeps NULL apart from 0, and then the
            // Boolean step maps any non-zero value to true.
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
            // Each converter is applied directly to the getString result, which is null for a NULL
            // column.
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
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observed range query. It returns the shifts whose start text lies between startString and
  // endString inclusive, sorted by start, and emits again after each write to the shifts table.
  @Override
  public LiveData<List<Shift>> getLiveDataRangeOfShifts(final String startString,
      final String endString) {
    // BETWEEN is inclusive at both ends and compares text here. With bounds b and d, the starts b,
    // c9 and d match, while d1 does not, because d1 sorts after d; an upper bound meant to include
    // longer strings that begin with it must sort after them.
    final String _sql = "SELECT * FROM shifts WHERE start BETWEEN ? AND ? ORDER BY start";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound is bound as NULL, and a comparison with NULL is never true, so the range then
    // returns no rows.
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
    // Re-queries with the same two bounds on each invalidation, so a shift inserted inside the
    // range shows up in the next emitted list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"shifts"}, false, new Callable<List<Shift>>() {
      @Override
      public List<Shift> call() throws Exception {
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
          final int _cursorIndexOfUserOverlapShift = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserOverlapShift");
          final int _cursorIndexOfDisplayOverlapIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayOverlapIcon");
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
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }


  // One-shot Maybe form of getLiveDataRangeOfShifts: the same inclusive text range on start and
  // the same ordering, read once per subscription.
  @Override
  public Maybe<List<Shift>> getRangeOfShifts(String startRange, String endRange) {
    // The SQL is the same as in the LiveData form, so the two methods return the same rows for the
    // same bounds at a given moment.
    final String _sql = "SELECT * FROM shifts WHERE start BETWEEN ? AND ? ORDER BY start";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    // The query is deferred until subscription, but the bounds were fixed when the method was
    // called.
    return Maybe.fromCallable(new Callable<List<Shift>>() {
      @Override
      public List<Shift> call() throws Exception {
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
          final int _cursorIndexOfUserOverlapShift = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserOverlapShift");
          final int _cursorIndexOfDisplayOverlapIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayOverlapIcon");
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the shifts whose start lies in [startFirst, startLast] or whose end lies in [endFirst,
  // endLast], both inclusive text ranges, ordered by start. A row that passes both tests appears
  // once.
  @Override
  public Maybe<List<Shift>> getRangeOfShiftsByStartAndEndDate(String startFirst, String startLast,
      String endFirst, String endLast) {
    // The two BETWEEN tests are joined by OR, so a null bound disables only its own half. For
    // example, endFirst set to null makes the end test never true, and the method then behaves
    // like getRangeOfShifts on start.
    final String _sql = "SELECT * FROM shifts WHERE ( start BETWEEN ? AND ?) OR (`end` BETWEEN ? AND ?) ORDER BY start";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Arguments are bound in the order they appear in the SQL: slots 1 and 2 take the start
    // bounds, and slots 3 and 4 the end bounds. Binding them in another order would filter each
    // column by the other column's bounds.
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
    return Maybe.fromCallable(new Callable<List<Shift>>() {
      @Override
      public List<Shift> call() throws Exception {
        // Runs the four-bound query on subscription; the rows arrive already ordered by start.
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
          final int _cursorIndexOfUserOverlapShift = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserOverlapShift");
          final int _cursorIndexOfDisplayOverlapIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayOverlapIcon");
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one shift by id, but only if its swapStatusId is 0, 1 or 17. A row with any other
  // status, or with a NULL swapStatusId, counts as missing, and the Maybe completes without a
  // value.
  @Override
  public Maybe<Shift> getPotentialSwappedShift(final int shiftId) {
    // swapStatusId = 0 is never true for a NULL column, so shifts with no swap status are left out
    // even though the column is nullable. This query has no LIMIT, but moveToFirst below maps only
    // the first matching row.
    final String _sql = "SELECT * FROM shifts WHERE (shiftId = ?) AND (swapStatusId = 0 OR swapStatusId = 1 OR swapStatusId = 17)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only the id is a parameter; the three status values are fixed in the SQL text.
    _statement.bindLong(_argIndex, shiftId);
    return Maybe.fromCallable(new Callable<Shift>() {
      @Override
      public Shift call() throws Exception {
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
          final Shift _result;
          // Only the first row is mapped. If no row passes both conditions, the result stays null,
          // and Maybe.fromCallable then completes without emitting.
          if (_cursor.moveToFirst()) {
            _result = new Shift();
            _result.setShiftId(_cursor.getInt(_cursorIndexOfShiftId));
            _result.setShiftTypeId(_cursor.getInt(_cursorIndexOfShiftTypeId));
            final Integer _tmpManagedShiftTypeId;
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
            // The Integer read and the Boolean conversion use separate variables so that NULL, 0
            // and non-zero stay distinct, as null, false and true.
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
            _result.setStartMillis(_cursor.getLong(_cursorIndexOfStartMillis));
            _result.setEndMillis(_cursor.getLong(_cursorIndexOfEndMillis));
            final boolean _tmpIsUserOverlapShift;
            // Primitive flags are compared with 0 inline; getInt never returns null, so no
            // temporary is needed.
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Finds other shifts that touch a window: rows whose id differs from shiftId and whose start
  // lies between start and end, or whose end lies between start2 and end2. The bounds are
  // inclusive text comparisons, and the result is unsorted.
  @Override
  public Maybe<List<Shift>> getOverlappingShifts(final int shiftId, final String start,
      final String end, final String start2, final String end2) {
    // The shiftId != ? test keeps the shift being checked out of its own results, and the
    // parentheses apply it to both halves of the OR. For example, with shiftId 5 and start bounds
    // c and f, a row with id 7 and start d is returned, while row 5 is skipped even though its
    // start is in range.
    final String _sql = "SELECT * FROM shifts WHERE (shiftId != ?) AND ((start BETWEEN ? AND ?) OR (`end` BETWEEN ? AND ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Slot 1 takes the id and slots 2 to 5 the four bounds in SQL order. A null bound disables
    // only the BETWEEN it belongs to.
    _statement.bindLong(_argIndex, shiftId);
    _argIndex = 2;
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
    // Rows are mapped with the same column handling as the other list queries. An empty list, not
    // an empty Maybe, means no overlap was found.
    return Maybe.fromCallable(new Callable<List<Shift>>() {
      @Override
      public List<Shift> call() throws Exception {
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
          final List<Shift> _result = new ArrayList<Shift>(_cursor.getCount());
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
          // Closed on every path; the bound id and window stay in the statement until finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts rows on the calling thread and blocks until SQLite answers, unlike the Maybe and
  // LiveData queries, which run later.
  @Override
  public int getNumberOfShifts() {
    // COUNT(shiftId) counts rows whose shiftId is not NULL. Every insert here binds shiftId with
    // no NULL branch, so for rows written by this class it equals the number of rows.
    final String _sql = "SELECT COUNT(shiftId) FROM shifts";
    // This query object is released in the finally block right after use, because no deferred
    // Callable keeps it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT returns exactly one row, so moveToFirst succeeds here; the fallback to 0 covers only
      // a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the query in finally returns the pooled object even when
      // reading fails.
      _statement.release();
    }
  }

  // Counts the shifts whose start lies in the inclusive text range [startString, endString], under
  // the same bound rules as getLiveDataRangeOfShifts. It runs at once and blocks the caller.
  @Override
  public int getNumberOfShiftsInRange(final String startString, final String endString) {
    // For example, with bounds b and d and stored starts a, b, c and d1, the count is 2: a lies
    // below the range and d1 sorts above d.
    final String _sql = "SELECT COUNT(shiftId) FROM shifts WHERE start BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
    // Room's check runs after binding and before the query, so a call from inside a suspending
    // transaction fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A null bound makes every BETWEEN test fail, so the count is 0 rather than an error.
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
