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

/**
 * Room DAO for the `shifts` table. Every public method wraps its work in its own transaction, so a
 * batch either commits whole or rolls back whole. Each statement is built once per DAO instance in
 * the constructor and reused across calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShiftDao_Impl extends ShiftDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Shift> __insertionAdapterOfShift;

    private final EntityInsertionAdapter<Shift> __insertionAdapterOfShift_1;

    private final EntityDeletionOrUpdateAdapter<Shift> __deletionAdapterOfShift;

    private final EntityDeletionOrUpdateAdapter<Shift> __updateAdapterOfShift;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllShifts;

    private final SharedSQLiteStatement __preparedStmtOfDeleteShiftByShiftId;

    public ShiftDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // This adapter uses INSERT OR REPLACE, and only the list `insert` uses it. A row that
        // clashes on a unique key is deleted and the new one is written in its place. All 36
        // columns come from the incoming object, so nothing of the old row survives, including
        // fields the caller left null.
        this.__insertionAdapterOfShift = new EntityInsertionAdapter<Shift>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes 1..36 in `bind` below. Adding,
                // removing or reordering a column means changing the insert, update and ABORT
                // queries together, and shifting every index after it.
                return "INSERT OR REPLACE INTO `shifts` (`shiftId`,`shiftTypeId`,`managedShiftTypeId`,`start`,`end`,`userId`,`worksiteId`,`nodeId`,`deleted`,`createdByUserId`,`lastModifiedByUserId`,`created`,`modified`,`hospitalId`,`hospitalName`,`departmentId`,`departmentName`,`isCharge`,`isPreceptor`,`isAbsent`,`isFlexOff`,`isOvertime`,`notes`,`granted`,`positionId`,`staffPool`,`managedShiftType`,`shiftReflection`,`swapStatusId`,`shiftDay`,`shiftMonth`,`shiftYear`,`startMillis`,`endMillis`,`isUserOverlapShift`,`isDisplayOverlapIcon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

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
                // Nullable Booleans keep three states in the column: true binds 1, false binds 0,
                // and null binds SQL NULL rather than defaulting to false. The same pattern
                // applies to indexes 18 through 22.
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
                // Nested objects are stored as JSON text produced by the converter. If the
                // converter returns null, the column is NULL. Reading them back depends on the
                // matching converter accepting the same format.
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
                // Day, month and year are written as separate integer columns straight from the
                // getters. They are not derived from `start` or `startMillis` here, so the caller
                // keeps the three representations consistent.
                stmt.bindLong(30, value.getShiftDay());
                stmt.bindLong(31, value.getShiftMonth());
                stmt.bindLong(32, value.getShiftYear());
                // Both the string `start`/`end` values at indexes 4–5 and these millisecond values
                // are stored. Nothing in this DAO checks that they agree or that end is after
                // start.
                stmt.bindLong(33, value.getStartMillis());
                stmt.bindLong(34, value.getEndMillis());
                // These two flags are primitive booleans, so they are always stored as 0 or 1 and
                // never as NULL, unlike the nullable flags above.
                final int _tmp_13 = value.isUserOverlapShift() ? 1 : 0;
                stmt.bindLong(35, _tmp_13);
                final int _tmp_14 = value.isDisplayOverlapIcon() ? 1 : 0;
                stmt.bindLong(36, _tmp_14);
            }
        };
        // This second insert adapter uses ABORT instead of REPLACE, and only the single-shift
        // `insert` uses it. Inserting one shift whose `shiftId` already exists throws a constraint
        // exception and leaves the stored row untouched. Inserting the same shift inside a list
        // silently overwrites it.
        this.__insertionAdapterOfShift_1 = new EntityInsertionAdapter<Shift>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `shifts` (`shiftId`,`shiftTypeId`,`managedShiftTypeId`,`start`,`end`,`userId`,`worksiteId`,`nodeId`,`deleted`,`createdByUserId`,`lastModifiedByUserId`,`created`,`modified`,`hospitalId`,`hospitalName`,`departmentId`,`departmentName`,`isCharge`,`isPreceptor`,`isAbsent`,`isFlexOff`,`isOvertime`,`notes`,`granted`,`positionId`,`staffPool`,`managedShiftType`,`shiftReflection`,`swapStatusId`,`shiftDay`,`shiftMonth`,`shiftYear`,`startMillis`,`endMillis`,`isUserOverlapShift`,`isDisplayOverlapIcon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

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
        // Deletion matches on `shiftId` only, and every other field of the passed shift is
        // ignored. A shift with no stored row deletes nothing and raises no error.
        this.__deletionAdapterOfShift = new EntityDeletionOrUpdateAdapter<Shift>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `shifts` WHERE `shiftId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Shift value) {
                stmt.bindLong(1, value.getShiftId());
            }
        };
        // UPDATE OR ABORT rejects the whole statement on a constraint clash. Inside
        // `update(ArrayList)` that exception skips `setTransactionSuccessful`, so shifts already
        // updated in the same call are rolled back too.
        this.__updateAdapterOfShift = new EntityDeletionOrUpdateAdapter<Shift>(__db) {
            @Override
            public String createQuery() {
                // The WHERE parameter is the 37th placeholder, after the 36 SET values. `shiftId`
                // is also rewritten to itself at index 1. A shift with no matching row changes
                // nothing and is not inserted; the ABORT only fires on a constraint clash.
                return "UPDATE OR ABORT `shifts` SET `shiftId` = ?,`shiftTypeId` = ?,`managedShiftTypeId` = ?,`start` = ?,`end` = ?,`userId` = ?,`worksiteId` = ?,`nodeId` = ?,`deleted` = ?,`createdByUserId` = ?,`lastModifiedByUserId` = ?,`created` = ?,`modified` = ?,`hospitalId` = ?,`hospitalName` = ?,`departmentId` = ?,`departmentName` = ?,`isCharge` = ?,`isPreceptor` = ?,`isAbsent` = ?,`isFlexOff` = ?,`isOvertime` = ?,`notes` = ?,`granted` = ?,`positionId` = ?,`staffPool` = ?,`managedShiftType` = ?,`shiftReflection` = ?,`swapStatusId` = ?,`shiftDay` = ?,`shiftMonth` = ?,`shiftYear` = ?,`startMillis` = ?,`endMillis` = ?,`isUserOverlapShift` = ?,`isDisplayOverlapIcon` = ? WHERE `shiftId` = ?";
            }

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
                // This binds the WHERE clause. It must use the same `shiftId` as index 1,
                // otherwise the row would be re-keyed or a different row would be overwritten.
                stmt.bindLong(37, value.getShiftId());
            }
        };
        // DELETE without a WHERE clause removes every row in `shifts`.
        this.__preparedStmtOfDeleteAllShifts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM shifts";
                return _query;
            }
        };
        // The `?` is the `shiftId` to remove. This deletes by key alone and needs no `Shift`
        // object.
        this.__preparedStmtOfDeleteShiftByShiftId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM shifts WHERE shiftId = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ArrayList<Shift> shifts) {
        // Room's guard against running this blocking call from inside a suspending transaction. It
        // must come before `beginTransaction`.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows share one transaction, so a failure partway through leaves none of the list
            // written. An empty list runs no statements and commits an empty transaction.
            __insertionAdapterOfShift.insert(shifts);
            __db.setTransactionSuccessful();
        } finally {
            // Runs even when the insert throws. Without a preceding `setTransactionSuccessful`,
            // ending the transaction rolls it back.
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final Shift shift) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Throws on a duplicate `shiftId` because of the ABORT conflict strategy. The
            // exception propagates after the `finally` rolls back.
            __insertionAdapterOfShift_1.insert(shift);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Shift shift) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter's return value, the number of rows removed, is discarded, so callers
            // cannot tell whether a row existed.
            __deletionAdapterOfShift.handle(shift);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final Shift shift) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter's return value, the affected row count, is discarded, so updating a
            // shift that was never inserted looks the same as a successful update.
            __updateAdapterOfShift.handle(shift);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ArrayList<Shift> shifts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each shift is bound and executed in turn on the reused statement within this one
            // transaction. One failure undoes all of them.
            __updateAdapterOfShift.handleMultiple(shifts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

}
