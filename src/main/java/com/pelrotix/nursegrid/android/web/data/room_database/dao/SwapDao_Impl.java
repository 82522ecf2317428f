/*
 * Stores and reads Swap records in the swaps table of a Room database. The constructor builds four
 * entity statement adapters and one shared delete-all statement, all bound to the same
 * RoomDatabase. The write methods run those adapters inside a transaction that commits only when
 * setTransactionSuccessful is reached. Each read method takes a pooled RoomSQLiteQuery and binds
 * its arguments at call time, then hands a Callable either to Maybe.fromCallable, which runs the
 * query on subscription, or to the invalidation tracker, which reruns it for LiveData when a
 * listed table changes. Every read maps cursor rows back to Swap by column name and turns stored
 * JSON text back into nested objects through the converter classes.
 */
package com.pelrotix.nursegrid.android.web.data.room_database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrotix.nursegrid.android.web.data.model.Swap;
import com.pelrotix.nursegrid.android.web.data.room_database.converters.ManagerApprovalsConverter;
import com.pelrotix.nursegrid.android.web.data.room_database.converters.ShiftConverter;
import com.pelrotix.nursegrid.android.web.data.room_database.converters.SwapApprovalConverter;
import com.pelrotix.nursegrid.android.web.data.room_database.converters.SwapPreferredDateConverter;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, so new warnings of either
 * kind raised anywhere in these methods will not be reported by the compiler.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SwapDao_Impl extends SwapDao {
  // The single database handle behind everything here: every adapter, shared statement,
  // transaction, cursor query and LiveData invalidation subscription in this class goes through
  // it, so all reads and writes see the same connection pool and transaction state.
  private final RoomDatabase __db;

  // Adapter for the bulk insert path, built on INSERT OR REPLACE. Only insert(ArrayList) uses it,
  // so a row that conflicts with an incoming Swap on a unique or primary key is removed and
  // replaced by the new row rather than causing an error.
  private final EntityInsertionAdapter<Swap> __insertionAdapterOfSwap;

  // Adapter for the single-row insert path, built on INSERT OR ABORT. Only insert(Swap) uses it,
  // so a key conflict throws instead of overwriting, and the caller's transaction is then rolled
  // back.
  private final EntityInsertionAdapter<Swap> __insertionAdapterOfSwap_1;

  // Delete adapter; its statement removes the row whose swapId equals the entity's id.
  // delete(Swap) is its only user.
  private final EntityDeletionOrUpdateAdapter<Swap> __deletionAdapterOfSwap;

  // Update adapter that rewrites every column of the row matched by swapId. Both update overloads
  // share it, one entity at a time or a whole list in one transaction.
  private final EntityDeletionOrUpdateAdapter<Swap> __updateAdapterOfSwap;

  // Shared statement that empties the swaps table; deleteAllSwaps acquires it, runs it and hands
  // it back so the compiled statement can be reused on the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSwaps;

  // Unlike the other three converters, which are called through static methods, manager approvals
  // go through this one instance. It is shared by all three bind methods and by every row-mapping
  // loop below, so any state it might hold is shared across all of them.
  private final ManagerApprovalsConverter __managerApprovalsConverter = new ManagerApprovalsConverter();

  // Builds every adapter once per DAO. Each adapter is a SharedSQLiteStatement, which compiles its
  // SQL the first time it is acquired and then reuses that compiled statement while no other call
  // holds it, so createQuery runs at most once per compilation rather than per write.
  public SwapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSwap = new EntityInsertionAdapter<Swap>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 33 placeholders are positional: placeholder n receives whatever
        // bind puts at index n, so adding, removing or reordering a column means changing this
        // list, the placeholder count and every bind index in step. The same holds for the ABORT
        // adapter and the update adapter, which repeat this layout.
        return "INSERT OR REPLACE INTO `swaps` (`swapId`,`createdByUserId`,`originatingUserId`,`originatingUserDisplayName`,`originatingShiftId`,`targetUserId`,`targetUserDisplayName`,`targetShiftId`,`swapGroupId`,`statusId`,`typeId`,`swapTypeName`,`title`,`created`,`modified`,`managerUserId`,`dismissedByManager`,`approvedByManager`,`dismissedByTargetUser`,`dismissedByOriginatingUser`,`isUrgent`,`weight`,`readReceipts`,`lastReadAt`,`preferredDates`,`managerApprovals`,`originatingShift`,`targetShift`,`swapApproval`,`start`,`end`,`startMillis`,`endMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Swap value) {
        // The ids bound through bindLong are taken straight from their getters with no null
        // branch, while the optional fields below pick bindNull or a typed bind on each call
        // depending on whether the getter returned null.
        stmt.bindLong(1, value.getSwapId());
        stmt.bindLong(2, value.getCreatedByUserId());
        stmt.bindLong(3, value.getOriginatingUserId());
        // A null display name becomes SQL NULL. On read, Cursor.getString returns null for a NULL
        // column, so a missing name round-trips back to null rather than to an empty string.
        if (value.getOriginatingUserDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriginatingUserDisplayName());
        }
        stmt.bindLong(5, value.getOriginatingShiftId());
        // targetUserId is optional: when absent the column gets NULL, and the read methods test
        // isNull before calling getInt, so the value comes back as null instead of 0.
        if (value.getTargetUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTargetUserId());
        }
        if (value.getTargetUserDisplayName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTargetUserDisplayName());
        }
        // The target shift id follows the same nullable pattern as the target user id; a swap with
        // no target shift stores NULL here and reads back as null.
        if (value.getTargetShiftId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTargetShiftId());
        }
        // swapGroupId, statusId and typeId are always bound as numbers with no null branch. The
        // read queries below select rows by the numeric statusId and typeId values stored here, so
        // a row's visibility in those queries depends on exactly what these three calls write.
        stmt.bindLong(9, value.getSwapGroupId());
        stmt.bindLong(10, value.getStatusId());
        stmt.bindLong(11, value.getTypeId());
        if (value.getSwapTypeName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSwapTypeName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTitle());
        }
        if (value.getCreated() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreated());
        }
        if (value.getModified() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getModified());
        }
        // managerUserId is another nullable integer; it is stored as NULL when unset and read back
        // through an isNull check.
        if (value.getManagerUserId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getManagerUserId());
        }
        if (value.getDismissedByManager() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDismissedByManager());
        }
        if (value.getApprovedByManager() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getApprovedByManager());
        }
        if (value.getDismissedByTargetUser() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDismissedByTargetUser());
        }
        if (value.getDismissedByOriginatingUser() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDismissedByOriginatingUser());
        }
        // SQLite has no boolean column type, so isUrgent is stored as the number 1 or 0. The read
        // side treats any non-zero value as true: a stored 1 gives true, 0 gives false.
        final int _tmp;
        _tmp = value.isUrgent() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        // weight is nullable, so a missing weight stays distinguishable from a weight of 0 once it
        // has been written and read again.
        if (value.getWeight() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getWeight());
        }
        // readReceipts is bound as a plain number with no null branch and read back with getInt.
        stmt.bindLong(23, value.getReadReceipts());
        if (value.getLastReadAt() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLastReadAt());
        }
        final String _tmp_1;
        // preferredDates is stored as JSON text produced by SwapPreferredDateConverter. When the
        // converter returns null the column gets NULL; on read the stored text, or null, is passed
        // back to SwapPreferredDateConverter.fromJson, so both directions must agree on the
        // format.
        _tmp_1 = SwapPreferredDateConverter.toJson(value.getPreferredDates());
        if (_tmp_1 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_1);
        }
        final String _tmp_2;
        // Manager approvals are serialised by the shared converter instance held in a field, not
        // through a static call, and a null result from toJson is stored as NULL.
        _tmp_2 = __managerApprovalsConverter.toJson(value.getManagerApprovals());
        if (_tmp_2 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_2);
        }
        final String _tmp_3;
        // Both shift objects pass through the same ShiftConverter, so originatingShift and
        // targetShift share one JSON format. The numeric shift ids at indices 5 and 8 come from
        // their own getters and are bound separately from these JSON copies.
        _tmp_3 = ShiftConverter.toJson(value.getOriginatingShift());
        if (_tmp_3 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_3);
        }
        final String _tmp_4;
        // A null target shift, or whatever ShiftConverter returns null for, leaves column 28 as
        // NULL.
        _tmp_4 = ShiftConverter.toJson(value.getTargetShift());
        if (_tmp_4 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_4);
        }
        final String _tmp_5;
        // The swap approval object goes through SwapApprovalConverter into text, or NULL when the
        // converter returns null.
        _tmp_5 = SwapApprovalConverter.toJson(value.getSwapApproval());
        if (_tmp_5 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_5);
        }
        // start and end are stored as text. The date queries below match and compare this text
        // directly with LIKE, BETWEEN and >, so their results follow string ordering of whatever
        // format these values hold.
        if (value.getStart() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getStart());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getEnd());
        }
        // The two millisecond values are bound as 64-bit numbers and read back with getLong; they
        // are not used by any query in this class.
        stmt.bindLong(32, value.getStartMillis());
        stmt.bindLong(33, value.getEndMillis());
      }
    };
    // Binds exactly like the REPLACE adapter above; only the conflict clause in createQuery
    // differs. Any change to the column layout has to be made identically in both bind methods and
    // in the update adapter's bind.
    this.__insertionAdapterOfSwap_1 = new EntityInsertionAdapter<Swap>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement with a constraint exception on conflict and undoes only
        // that statement. insert(Swap) then skips setTransactionSuccessful, so endTransaction
        // rolls the whole transaction back.
        return "INSERT OR ABORT INTO `swaps` (`swapId`,`createdByUserId`,`originatingUserId`,`originatingUserDisplayName`,`originatingShiftId`,`targetUserId`,`targetUserDisplayName`,`targetShiftId`,`swapGroupId`,`statusId`,`typeId`,`swapTypeName`,`title`,`created`,`modified`,`managerUserId`,`dismissedByManager`,`approvedByManager`,`dismissedByTargetUser`,`dismissedByOriginatingUser`,`isUrgent`,`weight`,`readReceipts`,`lastReadAt`,`preferredDates`,`managerApprovals`,`originatingShift`,`targetShift`,`swapApproval`,`start`,`end`,`startMillis`,`endMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Swap value) {
        // Indices 1 to 33 must line up with the column list in createQuery above, exactly as in
        // the REPLACE adapter.
        stmt.bindLong(1, value.getSwapId());
        stmt.bindLong(2, value.getCreatedByUserId());
        stmt.bindLong(3, value.getOriginatingUserId());
        if (value.getOriginatingUserDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriginatingUserDisplayName());
        }
        // originatingShiftId is always bound as a number. getSwapByShiftId looks rows up by it,
        // and the open-shift queries test it against shifts.shiftId, so this value decides which
        // shift a swap is tied to for those reads.
        stmt.bindLong(5, value.getOriginatingShiftId());
        if (value.getTargetUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTargetUserId());
        }
        if (value.getTargetUserDisplayName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTargetUserDisplayName());
        }
        // A null target shift id stores NULL here too; this adapter handles the optional fields in
        // the same way as the REPLACE adapter.
        if (value.getTargetShiftId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTargetShiftId());
        }
        stmt.bindLong(9, value.getSwapGroupId());
        stmt.bindLong(10, value.getStatusId());
        stmt.bindLong(11, value.getTypeId());
        if (value.getSwapTypeName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSwapTypeName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTitle());
        }
        if (value.getCreated() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreated());
        }
        if (value.getModified() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getModified());
        }
        if (value.getManagerUserId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getManagerUserId());
        }
        if (value.getDismissedByManager() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDismissedByManager());
        }
        if (value.getApprovedByManager() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getApprovedByManager());
        }
        if (value.getDismissedByTargetUser() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDismissedByTargetUser());
        }
        if (value.getDismissedByOriginatingUser() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDismissedByOriginatingUser());
        }
        // The urgency flag becomes 1 or 0 as in the other adapter.
        final int _tmp;
        _tmp = value.isUrgent() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        if (value.getWeight() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getWeight());
        }
        // readReceipts is written as a number in this path as well, with no null handling.
        stmt.bindLong(23, value.getReadReceipts());
        if (value.getLastReadAt() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLastReadAt());
        }
        final String _tmp_1;
        _tmp_1 = SwapPreferredDateConverter.toJson(value.getPreferredDates());
        if (_tmp_1 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __managerApprovalsConverter.toJson(value.getManagerApprovals());
        if (_tmp_2 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = ShiftConverter.toJson(value.getOriginatingShift());
        if (_tmp_3 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = ShiftConverter.toJson(value.getTargetShift());
        if (_tmp_4 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = SwapApprovalConverter.toJson(value.getSwapApproval());
        if (_tmp_5 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_5);
        }
        if (value.getStart() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getStart());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getEnd());
        }
        stmt.bindLong(32, value.getStartMillis());
        stmt.bindLong(33, value.getEndMillis());
      }
    };
    // Only the entity's swapId matters to this adapter; every other field is ignored. A Swap
    // carrying stale data still deletes the stored row with the same id, and an id with no stored
    // row deletes nothing and raises no error.
    this.__deletionAdapterOfSwap = new EntityDeletionOrUpdateAdapter<Swap>(__db) {
      @Override
      public String createQuery() {
        // Matching on swapId alone means one call removes at most the rows that share that id.
        return "DELETE FROM `swaps` WHERE `swapId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Swap value) {
        // The sole bound value; index 1 is the WHERE placeholder.
        stmt.bindLong(1, value.getSwapId());
      }
    };
    // Update adapter. It overwrites every stored column with the entity's current values instead
    // of changing only the fields that differ.
    this.__updateAdapterOfSwap = new EntityDeletionOrUpdateAdapter<Swap>(__db) {
      @Override
      public String createQuery() {
        // Sets all 33 columns, swapId included, and matches the row by swapId in the WHERE clause.
        // Both values come from the same getter, so the stored id never changes through this path.
        // A Swap with no stored row updates zero rows without error, while OR ABORT makes a
        // constraint conflict throw.
        return "UPDATE OR ABORT `swaps` SET `swapId` = ?,`createdByUserId` = ?,`originatingUserId` = ?,`originatingUserDisplayName` = ?,`originatingShiftId` = ?,`targetUserId` = ?,`targetUserDisplayName` = ?,`targetShiftId` = ?,`swapGroupId` = ?,`statusId` = ?,`typeId` = ?,`swapTypeName` = ?,`title` = ?,`created` = ?,`modified` = ?,`managerUserId` = ?,`dismissedByManager` = ?,`approvedByManager` = ?,`dismissedByTargetUser` = ?,`dismissedByOriginatingUser` = ?,`isUrgent` = ?,`weight` = ?,`readReceipts` = ?,`lastReadAt` = ?,`preferredDates` = ?,`managerApprovals` = ?,`originatingShift` = ?,`targetShift` = ?,`swapApproval` = ?,`start` = ?,`end` = ?,`startMillis` = ?,`endMillis` = ? WHERE `swapId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Swap value) {
        // Indices 1 to 33 repeat the insert binding in the same order; the extra index 34 below
        // fills the WHERE placeholder.
        stmt.bindLong(1, value.getSwapId());
        stmt.bindLong(2, value.getCreatedByUserId());
        stmt.bindLong(3, value.getOriginatingUserId());
        if (value.getOriginatingUserDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriginatingUserDisplayName());
        }
        stmt.bindLong(5, value.getOriginatingShiftId());
        if (value.getTargetUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTargetUserId());
        }
        if (value.getTargetUserDisplayName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTargetUserDisplayName());
        }
        if (value.getTargetShiftId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTargetShiftId());
        }
        stmt.bindLong(9, value.getSwapGroupId());
        stmt.bindLong(10, value.getStatusId());
        stmt.bindLong(11, value.getTypeId());
        if (value.getSwapTypeName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSwapTypeName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTitle());
        }
        if (value.getCreated() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreated());
        }
        if (value.getModified() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getModified());
        }
        if (value.getManagerUserId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getManagerUserId());
        }
        if (value.getDismissedByManager() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDismissedByManager());
        }
        if (value.getApprovedByManager() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getApprovedByManager());
        }
        if (value.getDismissedByTargetUser() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDismissedByTargetUser());
        }
        if (value.getDismissedByOriginatingUser() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDismissedByOriginatingUser());
        }
        // The urgency flag is stored as 1 or 0 on update too, so the value written here reads back
        // the same way as an inserted one.
        final int _tmp;
        _tmp = value.isUrgent() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        if (value.getWeight() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getWeight());
        }
        stmt.bindLong(23, value.getReadReceipts());
        if (value.getLastReadAt() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLastReadAt());
        }
        final String _tmp_1;
        _tmp_1 = SwapPreferredDateConverter.toJson(value.getPreferredDates());
        if (_tmp_1 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __managerApprovalsConverter.toJson(value.getManagerApprovals());
        if (_tmp_2 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = ShiftConverter.toJson(value.getOriginatingShift());
        if (_tmp_3 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = ShiftConverter.toJson(value.getTargetShift());
        if (_tmp_4 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = SwapApprovalConverter.toJson(value.getSwapApproval());
        if (_tmp_5 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_5);
        }
        if (value.getStart() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getStart());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getEnd());
        }
        stmt.bindLong(32, value.getStartMillis());
        stmt.bindLong(33, value.getEndMillis());
        // Binds the WHERE swapId from the same getter used at index 1. For a Swap whose
        // getSwapId() returns 42, both index 1 and index 34 get 42, so row 42 is rewritten in
        // place.
        stmt.bindLong(34, value.getSwapId());
      }
    };
    // Shared delete-all statement; because it is reused, deleteAllSwaps must release it after
    // every run, including runs that throw.
    this.__preparedStmtOfDeleteAllSwaps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in swaps is removed; the shifts table read by the
        // open-shift queries is not touched.
        final String _query = "DELETE FROM swaps";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction through the REPLACE adapter: either every row
  // commits, or an exception partway through leaves setTransactionSuccessful unreached and
  // endTransaction rolls back the rows already written. An empty list opens and ends a transaction
  // without writing anything.
  @Override
  public void insert(final ArrayList<Swap> entities) {
    // Throws when called from inside a suspending Room transaction; beginTransaction then applies
    // Room's main-thread check, so these blocking writes belong on a background thread unless
    // main-thread queries are enabled.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSwap.insert(entities);
      // Reached only after every insert has returned; if any insert throws, this line is skipped
      // and the finally block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs on every path, committing when success was marked and rolling back
      // otherwise, so the connection never stays inside an open transaction after this method
      // returns or throws.
      __db.endTransaction();
    }
  }

  // Inserts one Swap through the ABORT adapter. Unlike the list overload, an existing row with the
  // same key makes this throw, and nothing is written.
  @Override
  public void insert(final Swap entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert(entity) binds and executes the ABORT statement; the row id it returns is discarded,
      // so callers get no feedback about where the row went.
      __insertionAdapterOfSwap_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the stored row whose swapId matches the argument, inside its own transaction.
  @Override
  public void delete(final Swap entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which this method discards; deleting a Swap
      // that was never stored is a silent no-op.
      __deletionAdapterOfSwap.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites one stored Swap in its own transaction; if no row has that swapId the call changes
  // nothing and reports nothing.
  @Override
  public void update(final Swap entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 34 values and executes once; its affected-row count is discarded.
      __updateAdapterOfSwap.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates a list of swaps in a single transaction, so either every update commits or a failure
  // on any element rolls back all earlier ones.
  @Override
  public void update(final ArrayList<Swap> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element and sums the affected counts. The sum is
      // discarded here, so a caller cannot tell which elements matched a stored row. An empty list
      // commits an empty transaction.
      __updateAdapterOfSwap.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the swaps table in one transaction; afterwards getSwaps emits an empty list and getSwap
  // completes empty for every id.
  @Override
  public void deleteAllSwaps() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in the finally
    // block only after endTransaction, so it returns to reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSwaps.acquire();
    __db.beginTransaction();
    try {
      // Runs the DELETE; the number of removed rows it returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing here lets the next deleteAllSwaps call reuse the same compiled statement instead
      // of compiling a new one.
      __preparedStmtOfDeleteAllSwaps.release(_stmt);
    }
  }

  // Returns every stored swap. The Maybe emits a list, which is empty when the table is empty,
  // rather than completing without a value, and the row order is whatever SQLite yields because
  // the query has no ORDER BY.
  @Override
  public Maybe<List<Swap>> getSwaps() {
    // SELECT * returns every column, so the name lookups below find all 33 fields this class maps.
    final String _sql = "SELECT * FROM swaps";
    // Takes a pooled query object sized for zero arguments. The Callable below keeps it, and it
    // goes back to the pool only through finalize, not when a query finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable defers the query until subscription and runs it on the subscribing
    // thread. Each subscription runs the query again against the same statement, so the result
    // reflects the table at subscription time, not at the time getSwaps was called.
    return Maybe.fromCallable(new Callable<List<Swap>>() {
      @Override
      public List<Swap> call() throws Exception {
        // DBUtil.query executes the statement against the database; false asks for no in-memory
        // copy of the cursor and null passes no cancellation signal, so the query runs to
        // completion once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name, so the mapping does not depend on the table's
          // physical column order. getColumnIndexOrThrow throws IllegalArgumentException when a
          // name is missing from the result, which surfaces through the Maybe's error path.
          final int _cursorIndexOfSwapId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapId");
          final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUserId");
          final int _cursorIndexOfOriginatingUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserId");
          final int _cursorIndexOfOriginatingUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserDisplayName");
          final int _cursorIndexOfOriginatingShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShiftId");
          final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserId");
          final int _cursorIndexOfTargetUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserDisplayName");
          final int _cursorIndexOfTargetShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShiftId");
          final int _cursorIndexOfSwapGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapGroupId");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfSwapTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "swapTypeName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfManagerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerUserId");
          final int _cursorIndexOfDismissedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByManager");
          final int _cursorIndexOfApprovedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "approvedByManager");
          final int _cursorIndexOfDismissedByTargetUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByTargetUser");
          final int _cursorIndexOfDismissedByOriginatingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByOriginatingUser");
          final int _cursorIndexOfIsUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isUrgent");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfReadReceipts = CursorUtil.getColumnIndexOrThrow(_cursor, "readReceipts");
          final int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadAt");
          final int _cursorIndexOfPreferredDates = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredDates");
          final int _cursorIndexOfManagerApprovals = CursorUtil.getColumnIndexOrThrow(_cursor, "managerApprovals");
          final int _cursorIndexOfOriginatingShift = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShift");
          final int _cursorIndexOfTargetShift = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShift");
          final int _cursorIndexOfSwapApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "swapApproval");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfStartMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startMillis");
          final int _cursorIndexOfEndMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endMillis");
          // Pre-sizes the list to the row count. For an empty table the loop below never runs and
          // the empty list is returned.
          final List<Swap> _result = new ArrayList<Swap>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext both advances and tests for
          // the end; each pass builds one Swap from the current row.
          while(_cursor.moveToNext()) {
            final Swap _item;
            _item = new Swap();
            // The id, group, status and type columns are read with getInt, while the two
            // millisecond columns further down use getLong.
            _item.setSwapId(_cursor.getInt(_cursorIndexOfSwapId));
            _item.setCreatedByUserId(_cursor.getInt(_cursorIndexOfCreatedByUserId));
            _item.setOriginatingUserId(_cursor.getInt(_cursorIndexOfOriginatingUserId));
            _item.setOriginatingUserDisplayName(_cursor.getString(_cursorIndexOfOriginatingUserDisplayName));
            _item.setOriginatingShiftId(_cursor.getInt(_cursorIndexOfOriginatingShiftId));
            // Cursor.getInt returns 0 for a NULL column, so this isNull check is what keeps an
            // absent target user as null instead of turning it into user id 0.
            if (_cursor.isNull(_cursorIndexOfTargetUserId)) {
              _item.setTargetUserId(null);
            } else {
              _item.setTargetUserId(_cursor.getInt(_cursorIndexOfTargetUserId));
            }
            // getString already returns null for a NULL column, so string fields need no isNull
            // branch.
            _item.setTargetUserDisplayName(_cursor.getString(_cursorIndexOfTargetUserDisplayName));
            if (_cursor.isNull(_cursorIndexOfTargetShiftId)) {
              _item.setTargetShiftId(null);
            } else {
              _item.setTargetShiftId(_cursor.getInt(_cursorIndexOfTargetShiftId));
            }
            _item.setSwapGroupId(_cursor.getInt(_cursorIndexOfSwapGroupId));
            _item.setStatusId(_cursor.getInt(_cursorIndexOfStatusId));
            _item.setTypeId(_cursor.getInt(_cursorIndexOfTypeId));
            _item.setSwapTypeName(_cursor.getString(_cursorIndexOfSwapTypeName));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setCreated(_cursor.getString(_cursorIndexOfCreated));
            _item.setModified(_cursor.getString(_cursorIndexOfModified));
            // The manager id goes through a local before the setter; the null check works exactly
            // as for the target ids.
            final Integer _tmpManagerUserId;
            if (_cursor.isNull(_cursorIndexOfManagerUserId)) {
              _tmpManagerUserId = null;
            } else {
              _tmpManagerUserId = _cursor.getInt(_cursorIndexOfManagerUserId);
            }
            _item.setManagerUserId(_tmpManagerUserId);
            _item.setDismissedByManager(_cursor.getString(_cursorIndexOfDismissedByManager));
            _item.setApprovedByManager(_cursor.getString(_cursorIndexOfApprovedByManager));
            _item.setDismissedByTargetUser(_cursor.getString(_cursorIndexOfDismissedByTargetUser));
            _item.setDismissedByOriginatingUser(_cursor.getString(_cursorIndexOfDismissedByOriginatingUser));
            final boolean _tmpIsUrgent;
            // Any non-zero stored value reads as urgent: 1 gives true, 0 gives false.
            _tmpIsUrgent = _cursor.getInt(_cursorIndexOfIsUrgent) != 0;
            _item.setUrgent(_tmpIsUrgent);
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            _item.setWeight(_tmpWeight);
            // readReceipts has no null check, so a NULL in that column would read back as 0 here.
            _item.setReadReceipts(_cursor.getInt(_cursorIndexOfReadReceipts));
            _item.setLastReadAt(_cursor.getString(_cursorIndexOfLastReadAt));
            final String _tmp;
            // The raw JSON text, or null for a NULL column, is handed to
            // SwapPreferredDateConverter.fromJson, and whatever that converter returns becomes the
            // field value.
            _tmp = _cursor.getString(_cursorIndexOfPreferredDates);
            _item.setPreferredDates(SwapPreferredDateConverter.fromJson(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfManagerApprovals);
            // The same converter instance that wrote this column in bind reads it back here.
            _item.setManagerApprovals(__managerApprovalsConverter.fromJson(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOriginatingShift);
            // The originating shift is rebuilt from its JSON copy; it is not joined against the
            // shifts table.
            _item.setOriginatingShift(ShiftConverter.fromJson(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTargetShift);
            _item.setTargetShift(ShiftConverter.fromJson(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSwapApproval);
            // The approval object is rebuilt by the same converter that serialised it in bind.
            _item.setSwapApproval(SwapApprovalConverter.fromJson(_tmp_4));
            _item.setStart(_cursor.getString(_cursorIndexOfStart));
            _item.setEnd(_cursor.getString(_cursorIndexOfEnd));
            // The millisecond fields are read as long values, matching the bindLong calls at
            // indices 32 and 33.
            _item.setStartMillis(_cursor.getLong(_cursorIndexOfStartMillis));
            _item.setEndMillis(_cursor.getLong(_cursorIndexOfEndMillis));
            _result.add(_item);
          }
          // Returns a list even when no row matched, so this Maybe always succeeds with a value
          // unless the query or a converter throws.
          return _result;
        } finally {
          // Closes the cursor on every path, including when a converter or column lookup throws;
          // the exception then reaches subscribers as an error.
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage collected. Releasing it
      // after the first run would break a second subscription to the same Maybe, which reuses the
      // bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one swap by id. When no row matches, the Callable returns null, and
  // Maybe.fromCallable treats a null result as completion without a value, so subscribers see an
  // empty Maybe rather than an error or a null item.
  @Override
  public Maybe<Swap> getSwap(final int swapId) {
    // LIMIT 1 stops the scan at the first matching row, so at most one Swap is built.
    final String _sql = "SELECT * FROM swaps WHERE swapId = ? LIMIT 1";
    // Sized for exactly one argument, the id bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when getSwap is called, not when the Maybe is subscribed; every
    // subscription queries the same id.
    _statement.bindLong(_argIndex, swapId);
    return Maybe.fromCallable(new Callable<Swap>() {
      @Override
      public Swap call() throws Exception {
        // Runs on the subscribing thread each time the Maybe is subscribed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column lookups run before the emptiness check, so a missing column throws even
          // when no row would match.
          final int _cursorIndexOfSwapId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapId");
          final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUserId");
          final int _cursorIndexOfOriginatingUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserId");
          final int _cursorIndexOfOriginatingUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserDisplayName");
          final int _cursorIndexOfOriginatingShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShiftId");
          final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserId");
          final int _cursorIndexOfTargetUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserDisplayName");
          final int _cursorIndexOfTargetShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShiftId");
          final int _cursorIndexOfSwapGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapGroupId");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfSwapTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "swapTypeName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfManagerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerUserId");
          final int _cursorIndexOfDismissedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByManager");
          final int _cursorIndexOfApprovedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "approvedByManager");
          final int _cursorIndexOfDismissedByTargetUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByTargetUser");
          final int _cursorIndexOfDismissedByOriginatingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByOriginatingUser");
          final int _cursorIndexOfIsUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isUrgent");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfReadReceipts = CursorUtil.getColumnIndexOrThrow(_cursor, "readReceipts");
          final int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadAt");
          final int _cursorIndexOfPreferredDates = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredDates");
          final int _cursorIndexOfManagerApprovals = CursorUtil.getColumnIndexOrThrow(_cursor, "managerApprovals");
          final int _cursorIndexOfOriginatingShift = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShift");
          final int _cursorIndexOfTargetShift = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShift");
          final int _cursorIndexOfSwapApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "swapApproval");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfStartMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startMillis");
          final int _cursorIndexOfEndMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endMillis");
          final Swap _result;
          // moveToFirst returns false for an empty result, and that is the only path that leads to
          // the null result and so to an empty Maybe.
          if(_cursor.moveToFirst()) {
            _result = new Swap();
            // Fields are set on the single result object directly instead of on a loop item; the
            // column mapping is the same as in the list queries.
            _result.setSwapId(_cursor.getInt(_cursorIndexOfSwapId));
            _result.setCreatedByUserId(_cursor.getInt(_cursorIndexOfCreatedByUserId));
            _result.setOriginatingUserId(_cursor.getInt(_cursorIndexOfOriginatingUserId));
            _result.setOriginatingUserDisplayName(_cursor.getString(_cursorIndexOfOriginatingUserDisplayName));
            _result.setOriginatingShiftId(_cursor.getInt(_cursorIndexOfOriginatingShiftId));
            if (_cursor.isNull(_cursorIndexOfTargetUserId)) {
              _result.setTargetUserId(null);
            } else {
              _result.setTargetUserId(_cursor.getInt(_cursorIndexOfTargetUserId));
            }
            _result.setTargetUserDisplayName(_cursor.getString(_cursorIndexOfTargetUserDisplayName));
            if (_cursor.isNull(_cursorIndexOfTargetShiftId)) {
              _result.setTargetShiftId(null);
            } else {
              _result.setTargetShiftId(_cursor.getInt(_cursorIndexOfTargetShiftId));
            }
            _result.setSwapGroupId(_cursor.getInt(_cursorIndexOfSwapGroupId));
            _result.setStatusId(_cursor.getInt(_cursorIndexOfStatusId));
            _result.setTypeId(_cursor.getInt(_cursorIndexOfTypeId));
            _result.setSwapTypeName(_cursor.getString(_cursorIndexOfSwapTypeName));
            _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _result.setCreated(_cursor.getString(_cursorIndexOfCreated));
            _result.setModified(_cursor.getString(_cursorIndexOfModified));
            // The manager id is passed straight to the setter on each branch, with null chosen
            // when the column holds NULL.
            if (_cursor.isNull(_cursorIndexOfManagerUserId)) {
              _result.setManagerUserId(null);
            } else {
              _result.setManagerUserId(_cursor.getInt(_cursorIndexOfManagerUserId));
            }
            _result.setDismissedByManager(_cursor.getString(_cursorIndexOfDismissedByManager));
            _result.setApprovedByManager(_cursor.getString(_cursorIndexOfApprovedByManager));
            _result.setDismissedByTargetUser(_cursor.getString(_cursorIndexOfDismissedByTargetUser));
            _result.setDismissedByOriginatingUser(_cursor.getString(_cursorIndexOfDismissedByOriginatingUser));
            final boolean _tmpIsUrgent;
            _tmpIsUrgent = _cursor.getInt(_cursorIndexOfIsUrgent) != 0;
            _result.setUrgent(_tmpIsUrgent);
            // A NULL weight becomes null; any stored number, including 0, is kept as that number.
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _result.setWeight(null);
            } else {
              _result.setWeight(_cursor.getInt(_cursorIndexOfWeight));
            }
            _result.setReadReceipts(_cursor.getInt(_cursorIndexOfReadReceipts));
            _result.setLastReadAt(_cursor.getString(_cursorIndexOfLastReadAt));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPreferredDates);
            // An absent preferred-dates column yields whatever SwapPreferredDateConverter.fromJson
            // returns for null.
            _result.setPreferredDates(SwapPreferredDateConverter.fromJson(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfManagerApprovals);
            _result.setManagerApprovals(__managerApprovalsConverter.fromJson(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOriginatingShift);
            _result.setOriginatingShift(ShiftConverter.fromJson(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTargetShift);
            _result.setTargetShift(ShiftConverter.fromJson(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSwapApproval);
            _result.setSwapApproval(SwapApprovalConverter.fromJson(_tmp_4));
            _result.setStart(_cursor.getString(_cursorIndexOfStart));
            _result.setEnd(_cursor.getString(_cursorIndexOfEnd));
            _result.setStartMillis(_cursor.getLong(_cursorIndexOfStartMillis));
            _result.setEndMillis(_cursor.getLong(_cursorIndexOfEndMillis));
          } else {
            // No matching row: the null here becomes an empty Maybe.
            _result = null;
          }
          // Either a fully populated Swap or null, never a partially filled object.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same release rule as getSwaps: the pooled query returns only when the Callable is
        // collected.
        _statement.release();
      }
    });
  }

  // Matches rows whose start text fits the date pattern or whose end text fits the endDate
  // pattern. Both arguments are used as LIKE patterns, so callers supply their own % or _
  // wildcards: date "ab%" matches a start of "abc" or "ab". Without wildcards LIKE acts as an
  // equality test that ignores ASCII letter case.
  @Override
  public Maybe<List<Swap>> getSwapsByDate(final String date, final String endDate) {
    // end is back-quoted because END is an SQL keyword; start is not. The two conditions are
    // joined by OR, so a row is returned when either side matches.
    final String _sql = "SELECT * FROM swaps WHERE (start LIKE ?) OR (`end` LIKE ?)";
    // Sized for the two LIKE arguments, bound at indices 1 and 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, and x LIKE NULL is never true, so a null date leaves only the
    // end condition able to match and two nulls return an empty list.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    // The end pattern is bound at index 2; the OR in the query lets it match on its own.
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    // The patterns were bound when this method was called, so every subscription to the returned
    // Maybe searches with the same two values.
    return Maybe.fromCallable(new Callable<List<Swap>>() {
      @Override
      public List<Swap> call() throws Exception {
        // Each subscription reruns the LIKE search against the current table contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSwapId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapId");
          final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUserId");
          final int _cursorIndexOfOriginatingUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserId");
          final int _cursorIndexOfOriginatingUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserDisplayName");
          final int _cursorIndexOfOriginatingShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShiftId");
          final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserId");
          final int _cursorIndexOfTargetUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserDisplayName");
          final int _cursorIndexOfTargetShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShiftId");
          final int _cursorIndexOfSwapGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapGroupId");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfSwapTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "swapTypeName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfManagerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerUserId");
          final int _cursorIndexOfDismissedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByManager");
          final int _cursorIndexOfApprovedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "approvedByManager");
          final int _cursorIndexOfDismissedByTargetUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByTargetUser");
          final int _cursorIndexOfDismissedByOriginatingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByOriginatingUser");
          final int _cursorIndexOfIsUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isUrgent");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfReadReceipts = CursorUtil.getColumnIndexOrThrow(_cursor, "readReceipts");
          final int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadAt");
          final int _cursorIndexOfPreferredDates = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredDates");
          final int _cursorIndexOfManagerApprovals = CursorUtil.getColumnIndexOrThrow(_cursor, "managerApprovals");
          final int _cursorIndexOfOriginatingShift = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShift");
          final int _cursorIndexOfTargetShift = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShift");
          final int _cursorIndexOfSwapApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "swapApproval");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfStartMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startMillis");
          final int _cursorIndexOfEndMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endMillis");
          // Pre-sized to the cursor's row count; no match yields an empty list, not an empty
          // Maybe.
          final List<Swap> _result = new ArrayList<Swap>(_cursor.getCount());
          // Rows come in whatever order SQLite yields, since the query has no ORDER BY; callers
          // needing a date order must sort the list themselves.
          while(_cursor.moveToNext()) {
            final Swap _item;
            _item = new Swap();
            _item.setSwapId(_cursor.getInt(_cursorIndexOfSwapId));
            _item.setCreatedByUserId(_cursor.getInt(_cursorIndexOfCreatedByUserId));
            _item.setOriginatingUserId(_cursor.getInt(_cursorIndexOfOriginatingUserId));
            _item.setOriginatingUserDisplayName(_cursor.getString(_cursorIndexOfOriginatingUserDisplayName));
            _item.setOriginatingShiftId(_cursor.getInt(_cursorIndexOfOriginatingShiftId));
            if (_cursor.isNull(_cursorIndexOfTargetUserId)) {
              _item.setTargetUserId(null);
            } else {
              _item.setTargetUserId(_cursor.getInt(_cursorIndexOfTargetUserId));
            }
            _item.setTargetUserDisplayName(_cursor.getString(_cursorIndexOfTargetUserDisplayName));
            if (_cursor.isNull(_cursorIndexOfTargetShiftId)) {
              _item.setTargetShiftId(null);
            } else {
              _item.setTargetShiftId(_cursor.getInt(_cursorIndexOfTargetShiftId));
            }
            _item.setSwapGroupId(_cursor.getInt(_cursorIndexOfSwapGroupId));
            _item.setStatusId(_cursor.getInt(_cursorIndexOfStatusId));
            _item.setTypeId(_cursor.getInt(_cursorIndexOfTypeId));
            _item.setSwapTypeName(_cursor.getString(_cursorIndexOfSwapTypeName));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            // created and modified are plain text and are read back unchanged.
            _item.setCreated(_cursor.getString(_cursorIndexOfCreated));
            _item.setModified(_cursor.getString(_cursorIndexOfModified));
            final Integer _tmpManagerUserId;
            if (_cursor.isNull(_cursorIndexOfManagerUserId)) {
              _tmpManagerUserId = null;
            } else {
              _tmpManagerUserId = _cursor.getInt(_cursorIndexOfManagerUserId);
            }
            _item.setManagerUserId(_tmpManagerUserId);
            _item.setDismissedByManager(_cursor.getString(_cursorIndexOfDismissedByManager));
            _item.setApprovedByManager(_cursor.getString(_cursorIndexOfApprovedByManager));
            _item.setDismissedByTargetUser(_cursor.getString(_cursorIndexOfDismissedByTargetUser));
            _item.setDismissedByOriginatingUser(_cursor.getString(_cursorIndexOfDismissedByOriginatingUser));
            final boolean _tmpIsUrgent;
            _tmpIsUrgent = _cursor.getInt(_cursorIndexOfIsUrgent) != 0;
            _item.setUrgent(_tmpIsUrgent);
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            _item.setWeight(_tmpWeight);
            _item.setReadReceipts(_cursor.getInt(_cursorIndexOfReadReceipts));
            _item.setLastReadAt(_cursor.getString(_cursorIndexOfLastReadAt));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPreferredDates);
            // Preferred dates are rebuilt from JSON by the static converter, as in every other
            // read.
            _item.setPreferredDates(SwapPreferredDateConverter.fromJson(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfManagerApprovals);
            _item.setManagerApprovals(__managerApprovalsConverter.fromJson(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOriginatingShift);
            _item.setOriginatingShift(ShiftConverter.fromJson(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTargetShift);
            _item.setTargetShift(ShiftConverter.fromJson(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSwapApproval);
            _item.setSwapApproval(SwapApprovalConverter.fromJson(_tmp_4));
            _item.setStart(_cursor.getString(_cursorIndexOfStart));
            _item.setEnd(_cursor.getString(_cursorIndexOfEnd));
            _item.setStartMillis(_cursor.getLong(_cursorIndexOfStartMillis));
            _item.setEndMillis(_cursor.getLong(_cursorIndexOfEndMillis));
            _result.add(_item);
          }
          // A swap matching both patterns appears once, since each row is read once.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The two bound patterns live in the pooled statement until this Callable is collected.
        _statement.release();
      }
    });
  }

  // Finds a swap by its originating shift id among rows whose statusId is 0, 1 or 17. When none
  // qualifies the Maybe completes empty.
  @Override
  public Maybe<Swap> getSwapByShiftId(final int shiftId) {
    // Only rows with one of the three listed statusId values qualify; rows for the same shift with
    // any other status are not returned by this query.
    final String _sql = "SELECT * FROM swaps WHERE originatingShiftId = ? AND (statusId = 0 OR statusId = 1 OR statusId = 17)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The shift id is bound once, at call time.
    _statement.bindLong(_argIndex, shiftId);
    // The query runs only when the returned Maybe is subscribed.
    return Maybe.fromCallable(new Callable<Swap>() {
      @Override
      public Swap call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSwapId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapId");
          final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUserId");
          final int _cursorIndexOfOriginatingUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserId");
          final int _cursorIndexOfOriginatingUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserDisplayName");
          final int _cursorIndexOfOriginatingShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShiftId");
          final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserId");
          final int _cursorIndexOfTargetUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserDisplayName");
          final int _cursorIndexOfTargetShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShiftId");
          final int _cursorIndexOfSwapGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapGroupId");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfSwapTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "swapTypeName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfManagerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerUserId");
          final int _cursorIndexOfDismissedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByManager");
          final int _cursorIndexOfApprovedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "approvedByManager");
          final int _cursorIndexOfDismissedByTargetUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByTargetUser");
          final int _cursorIndexOfDismissedByOriginatingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByOriginatingUser");
          final int _cursorIndexOfIsUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isUrgent");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfReadReceipts = CursorUtil.getColumnIndexOrThrow(_cursor, "readReceipts");
          final int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadAt");
          final int _cursorIndexOfPreferredDates = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredDates");
          final int _cursorIndexOfManagerApprovals = CursorUtil.getColumnIndexOrThrow(_cursor, "managerApprovals");
          final int _cursorIndexOfOriginatingShift = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShift");
          final int _cursorIndexOfTargetShift = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShift");
          final int _cursorIndexOfSwapApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "swapApproval");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfStartMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startMillis");
          final int _cursorIndexOfEndMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endMillis");
          // Holds either the first qualifying row or null.
          final Swap _result;
          // Without LIMIT or ORDER BY, several qualifying rows for one shift are possible; only
          // the first row the cursor yields is mapped, and which row that is depends on SQLite's
          // scan order.
          if(_cursor.moveToFirst()) {
            _result = new Swap();
            _result.setSwapId(_cursor.getInt(_cursorIndexOfSwapId));
            _result.setCreatedByUserId(_cursor.getInt(_cursorIndexOfCreatedByUserId));
            _result.setOriginatingUserId(_cursor.getInt(_cursorIndexOfOriginatingUserId));
            _result.setOriginatingUserDisplayName(_cursor.getString(_cursorIndexOfOriginatingUserDisplayName));
            _result.setOriginatingShiftId(_cursor.getInt(_cursorIndexOfOriginatingShiftId));
            if (_cursor.isNull(_cursorIndexOfTargetUserId)) {
              _result.setTargetUserId(null);
            } else {
              _result.setTargetUserId(_cursor.getInt(_cursorIndexOfTargetUserId));
            }
            _result.setTargetUserDisplayName(_cursor.getString(_cursorIndexOfTargetUserDisplayName));
            if (_cursor.isNull(_cursorIndexOfTargetShiftId)) {
              _result.setTargetShiftId(null);
            } else {
              _result.setTargetShiftId(_cursor.getInt(_cursorIndexOfTargetShiftId));
            }
            _result.setSwapGroupId(_cursor.getInt(_cursorIndexOfSwapGroupId));
            // statusId is read back as stored, so the returned Swap always carries 0, 1 or 17 here
            // because of the WHERE clause.
            _result.setStatusId(_cursor.getInt(_cursorIndexOfStatusId));
            _result.setTypeId(_cursor.getInt(_cursorIndexOfTypeId));
            _result.setSwapTypeName(_cursor.getString(_cursorIndexOfSwapTypeName));
            _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _result.setCreated(_cursor.getString(_cursorIndexOfCreated));
            _result.setModified(_cursor.getString(_cursorIndexOfModified));
            if (_cursor.isNull(_cursorIndexOfManagerUserId)) {
              _result.setManagerUserId(null);
            } else {
              _result.setManagerUserId(_cursor.getInt(_cursorIndexOfManagerUserId));
            }
            _result.setDismissedByManager(_cursor.getString(_cursorIndexOfDismissedByManager));
            _result.setApprovedByManager(_cursor.getString(_cursorIndexOfApprovedByManager));
            _result.setDismissedByTargetUser(_cursor.getString(_cursorIndexOfDismissedByTargetUser));
            _result.setDismissedByOriginatingUser(_cursor.getString(_cursorIndexOfDismissedByOriginatingUser));
            final boolean _tmpIsUrgent;
            _tmpIsUrgent = _cursor.getInt(_cursorIndexOfIsUrgent) != 0;
            _result.setUrgent(_tmpIsUrgent);
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _result.setWeight(null);
            } else {
              _result.setWeight(_cursor.getInt(_cursorIndexOfWeight));
            }
            _result.setReadReceipts(_cursor.getInt(_cursorIndexOfReadReceipts));
            _result.setLastReadAt(_cursor.getString(_cursorIndexOfLastReadAt));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPreferredDates);
            _result.setPreferredDates(SwapPreferredDateConverter.fromJson(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfManagerApprovals);
            // Manager approvals go through the shared converter instance here as elsewhere.
            _result.setManagerApprovals(__managerApprovalsConverter.fromJson(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOriginatingShift);
            _result.setOriginatingShift(ShiftConverter.fromJson(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTargetShift);
            _result.setTargetShift(ShiftConverter.fromJson(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSwapApproval);
            _result.setSwapApproval(SwapApprovalConverter.fromJson(_tmp_4));
            _result.setStart(_cursor.getString(_cursorIndexOfStart));
            _result.setEnd(_cursor.getString(_cursorIndexOfEnd));
            _result.setStartMillis(_cursor.getLong(_cursorIndexOfStartMillis));
            _result.setEndMillis(_cursor.getLong(_cursorIndexOfEndMillis));
          } else {
            // No qualifying row: null, which the Maybe reports as completion without a value.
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

  // Returns swaps for a calendar view that were not created by the given user, limited to the
  // listed status and type values. The Maybe always emits a list, possibly empty.
  @Override
  public Maybe<List<Swap>> getCalendarSwaps(final int userId) {
    // createdByUserId != ? drops every swap created by the given user: with userId 7, rows created
    // by 3 or 9 are kept and rows created by 7 are dropped. The IN lists keep only statusId 0, 4,
    // 1 or 17 and typeId 1, 2, 4 or 0, and a row must pass all three conditions.
    final String _sql = "SELECT * FROM swaps WHERE createdByUserId != ? AND (statusId IN ( 0, 4, 1, 17)) AND ( typeId IN ( 1, 2, 4, 0))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // userId is bound once, so each subscription filters for the same user.
    _statement.bindLong(_argIndex, userId);
    // Deferred until subscription, like the other Maybe queries.
    return Maybe.fromCallable(new Callable<List<Swap>>() {
      @Override
      public List<Swap> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSwapId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapId");
          final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUserId");
          final int _cursorIndexOfOriginatingUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserId");
          final int _cursorIndexOfOriginatingUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserDisplayName");
          final int _cursorIndexOfOriginatingShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShiftId");
          final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserId");
          final int _cursorIndexOfTargetUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserDisplayName");
          final int _cursorIndexOfTargetShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShiftId");
          final int _cursorIndexOfSwapGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapGroupId");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfSwapTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "swapTypeName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfManagerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerUserId");
          final int _cursorIndexOfDismissedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByManager");
          final int _cursorIndexOfApprovedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "approvedByManager");
          final int _cursorIndexOfDismissedByTargetUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByTargetUser");
          final int _cursorIndexOfDismissedByOriginatingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByOriginatingUser");
          final int _cursorIndexOfIsUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isUrgent");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfReadReceipts = CursorUtil.getColumnIndexOrThrow(_cursor, "readReceipts");
          final int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadAt");
          final int _cursorIndexOfPreferredDates = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredDates");
          final int _cursorIndexOfManagerApprovals = CursorUtil.getColumnIndexOrThrow(_cursor, "managerApprovals");
          final int _cursorIndexOfOriginatingShift = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShift");
          final int _cursorIndexOfTargetShift = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShift");
          final int _cursorIndexOfSwapApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "swapApproval");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfStartMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startMillis");
          final int _cursorIndexOfEndMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endMillis");
          // Sized to the number of rows that passed all three filters.
          final List<Swap> _result = new ArrayList<Swap>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Swap _item;
            _item = new Swap();
            _item.setSwapId(_cursor.getInt(_cursorIndexOfSwapId));
            _item.setCreatedByUserId(_cursor.getInt(_cursorIndexOfCreatedByUserId));
            _item.setOriginatingUserId(_cursor.getInt(_cursorIndexOfOriginatingUserId));
            _item.setOriginatingUserDisplayName(_cursor.getString(_cursorIndexOfOriginatingUserDisplayName));
            _item.setOriginatingShiftId(_cursor.getInt(_cursorIndexOfOriginatingShiftId));
            if (_cursor.isNull(_cursorIndexOfTargetUserId)) {
              _item.setTargetUserId(null);
            } else {
              _item.setTargetUserId(_cursor.getInt(_cursorIndexOfTargetUserId));
            }
            _item.setTargetUserDisplayName(_cursor.getString(_cursorIndexOfTargetUserDisplayName));
            if (_cursor.isNull(_cursorIndexOfTargetShiftId)) {
              _item.setTargetShiftId(null);
            } else {
              _item.setTargetShiftId(_cursor.getInt(_cursorIndexOfTargetShiftId));
            }
            _item.setSwapGroupId(_cursor.getInt(_cursorIndexOfSwapGroupId));
            // statusId and typeId are read back as stored; they already lie in the IN lists
            // because of the WHERE clause.
            _item.setStatusId(_cursor.getInt(_cursorIndexOfStatusId));
            _item.setTypeId(_cursor.getInt(_cursorIndexOfTypeId));
            _item.setSwapTypeName(_cursor.getString(_cursorIndexOfSwapTypeName));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setCreated(_cursor.getString(_cursorIndexOfCreated));
            _item.setModified(_cursor.getString(_cursorIndexOfModified));
            final Integer _tmpManagerUserId;
            if (_cursor.isNull(_cursorIndexOfManagerUserId)) {
              _tmpManagerUserId = null;
            } else {
              _tmpManagerUserId = _cursor.getInt(_cursorIndexOfManagerUserId);
            }
            _item.setManagerUserId(_tmpManagerUserId);
            _item.setDismissedByManager(_cursor.getString(_cursorIndexOfDismissedByManager));
            _item.setApprovedByManager(_cursor.getString(_cursorIndexOfApprovedByManager));
            _item.setDismissedByTargetUser(_cursor.getString(_cursorIndexOfDismissedByTargetUser));
            _item.setDismissedByOriginatingUser(_cursor.getString(_cursorIndexOfDismissedByOriginatingUser));
            final boolean _tmpIsUrgent;
            _tmpIsUrgent = _cursor.getInt(_cursorIndexOfIsUrgent) != 0;
            // The urgency flag is decoded from its 0/1 storage here too.
            _item.setUrgent(_tmpIsUrgent);
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            _item.setWeight(_tmpWeight);
            _item.setReadReceipts(_cursor.getInt(_cursorIndexOfReadReceipts));
            _item.setLastReadAt(_cursor.getString(_cursorIndexOfLastReadAt));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPreferredDates);
            _item.setPreferredDates(SwapPreferredDateConverter.fromJson(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfManagerApprovals);
            _item.setManagerApprovals(__managerApprovalsConverter.fromJson(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOriginatingShift);
            _item.setOriginatingShift(ShiftConverter.fromJson(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTargetShift);
            _item.setTargetShift(ShiftConverter.fromJson(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSwapApproval);
            _item.setSwapApproval(SwapApprovalConverter.fromJson(_tmp_4));
            _item.setStart(_cursor.getString(_cursorIndexOfStart));
            _item.setEnd(_cursor.getString(_cursorIndexOfEnd));
            _item.setStartMillis(_cursor.getLong(_cursorIndexOfStartMillis));
            _item.setEndMillis(_cursor.getLong(_cursorIndexOfEndMillis));
            _result.add(_item);
          }
          // The filtered list, in SQLite's scan order since no ORDER BY is given.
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

  // LiveData form of getCalendarSwaps with the identical query; instead of a one-shot result,
  // observers get a new list each time the swaps table changes.
  @Override
  public LiveData<List<Swap>> getLiveDataCalendarSwaps(final int userId) {
    // Same filter text as getCalendarSwaps, so changes to the status or type lists must be made in
    // both places to keep the two results alike.
    final String _sql = "SELECT * FROM swaps WHERE createdByUserId != ? AND (statusId IN ( 0, 4, 1, 17)) AND ( typeId IN ( 1, 2, 4, 0))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // createLiveData reruns the Callable after each change to the swaps table tracked by Room
    // while the LiveData has active observers; false means the query is not wrapped in a
    // transaction. The statement was bound once, so every rerun uses the same userId.
    return __db.getInvalidationTracker().createLiveData(new String[]{"swaps"}, false, new Callable<List<Swap>>() {
      @Override
      public List<Swap> call() throws Exception {
        // The LiveData computes on Room's query executor, away from the main thread, so this
        // blocking query does not run on the UI thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSwapId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapId");
          final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUserId");
          final int _cursorIndexOfOriginatingUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserId");
          final int _cursorIndexOfOriginatingUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserDisplayName");
          final int _cursorIndexOfOriginatingShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShiftId");
          final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserId");
          final int _cursorIndexOfTargetUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserDisplayName");
          final int _cursorIndexOfTargetShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShiftId");
          final int _cursorIndexOfSwapGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapGroupId");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfSwapTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "swapTypeName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfManagerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerUserId");
          final int _cursorIndexOfDismissedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByManager");
          final int _cursorIndexOfApprovedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "approvedByManager");
          final int _cursorIndexOfDismissedByTargetUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByTargetUser");
          final int _cursorIndexOfDismissedByOriginatingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByOriginatingUser");
          final int _cursorIndexOfIsUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isUrgent");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfReadReceipts = CursorUtil.getColumnIndexOrThrow(_cursor, "readReceipts");
          final int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadAt");
          final int _cursorIndexOfPreferredDates = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredDates");
          final int _cursorIndexOfManagerApprovals = CursorUtil.getColumnIndexOrThrow(_cursor, "managerApprovals");
          final int _cursorIndexOfOriginatingShift = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShift");
          final int _cursorIndexOfTargetShift = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShift");
          final int _cursorIndexOfSwapApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "swapApproval");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfStartMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startMillis");
          final int _cursorIndexOfEndMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endMillis");
          // Each rerun builds a new list of new Swap objects, so observers never receive an
          // instance that an earlier emission handed out.
          final List<Swap> _result = new ArrayList<Swap>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Swap _item;
            _item = new Swap();
            _item.setSwapId(_cursor.getInt(_cursorIndexOfSwapId));
            _item.setCreatedByUserId(_cursor.getInt(_cursorIndexOfCreatedByUserId));
            _item.setOriginatingUserId(_cursor.getInt(_cursorIndexOfOriginatingUserId));
            _item.setOriginatingUserDisplayName(_cursor.getString(_cursorIndexOfOriginatingUserDisplayName));
            _item.setOriginatingShiftId(_cursor.getInt(_cursorIndexOfOriginatingShiftId));
            if (_cursor.isNull(_cursorIndexOfTargetUserId)) {
              _item.setTargetUserId(null);
            } else {
              _item.setTargetUserId(_cursor.getInt(_cursorIndexOfTargetUserId));
            }
            _item.setTargetUserDisplayName(_cursor.getString(_cursorIndexOfTargetUserDisplayName));
            if (_cursor.isNull(_cursorIndexOfTargetShiftId)) {
              _item.setTargetShiftId(null);
            } else {
              _item.setTargetShiftId(_cursor.getInt(_cursorIndexOfTargetShiftId));
            }
            _item.setSwapGroupId(_cursor.getInt(_cursorIndexOfSwapGroupId));
            _item.setStatusId(_cursor.getInt(_cursorIndexOfStatusId));
            _item.setTypeId(_cursor.getInt(_cursorIndexOfTypeId));
            _item.setSwapTypeName(_cursor.getString(_cursorIndexOfSwapTypeName));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setCreated(_cursor.getString(_cursorIndexOfCreated));
            _item.setModified(_cursor.getString(_cursorIndexOfModified));
            final Integer _tmpManagerUserId;
            if (_cursor.isNull(_cursorIndexOfManagerUserId)) {
              _tmpManagerUserId = null;
            } else {
              _tmpManagerUserId = _cursor.getInt(_cursorIndexOfManagerUserId);
            }
            _item.setManagerUserId(_tmpManagerUserId);
            _item.setDismissedByManager(_cursor.getString(_cursorIndexOfDismissedByManager));
            _item.setApprovedByManager(_cursor.getString(_cursorIndexOfApprovedByManager));
            _item.setDismissedByTargetUser(_cursor.getString(_cursorIndexOfDismissedByTargetUser));
            _item.setDismissedByOriginatingUser(_cursor.getString(_cursorIndexOfDismissedByOriginatingUser));
            final boolean _tmpIsUrgent;
            _tmpIsUrgent = _cursor.getInt(_cursorIndexOfIsUrgent) != 0;
            _item.setUrgent(_tmpIsUrgent);
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            _item.setWeight(_tmpWeight);
            _item.setReadReceipts(_cursor.getInt(_cursorIndexOfReadReceipts));
            _item.setLastReadAt(_cursor.getString(_cursorIndexOfLastReadAt));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPreferredDates);
            _item.setPreferredDates(SwapPreferredDateConverter.fromJson(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfManagerApprovals);
            _item.setManagerApprovals(__managerApprovalsConverter.fromJson(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOriginatingShift);
            _item.setOriginatingShift(ShiftConverter.fromJson(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTargetShift);
            _item.setTargetShift(ShiftConverter.fromJson(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSwapApproval);
            _item.setSwapApproval(SwapApprovalConverter.fromJson(_tmp_4));
            _item.setStart(_cursor.getString(_cursorIndexOfStart));
            _item.setEnd(_cursor.getString(_cursorIndexOfEnd));
            _item.setStartMillis(_cursor.getLong(_cursorIndexOfStartMillis));
            _item.setEndMillis(_cursor.getLong(_cursorIndexOfEndMillis));
            _result.add(_item);
          }
          // Returned to the LiveData, which delivers it to observers on the main thread.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement must outlive every rerun, so it is released only when the Callable
        // itself is collected.
        _statement.release();
      }
    });
  }

  // Calendar swaps not created by the user whose start text lies between startString and
  // endString, sorted by start text; the LiveData reruns whenever the swaps table changes.
  @Override
  public LiveData<List<Swap>> getLiveDataCalendarFilteredSwaps(final int userId,
      final String startString, final String endString) {
    // start BETWEEN ? AND ? is inclusive at both ends and compares text: with startString "B" and
    // endString "C", a start of "B" or "C" is kept but "Ca" is dropped because it sorts after "C".
    // If startString sorts after endString, no row can match.
    final String _sql = "SELECT * FROM swaps WHERE createdByUserId != ? AND start BETWEEN ? AND ? AND (statusId IN ( 0, 4, 1, 17)) AND ( typeId IN ( 1, 2, 4, 0)) ORDER BY start";
    // Three arguments: the user id, then the two range bounds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null bound makes BETWEEN evaluate to NULL, so a null start or end string yields an empty
    // list on every rerun.
    if (startString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startString);
    }
    _argIndex = 3;
    // The end bound is bound at index 3 in the same way as the start bound.
    if (endString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endString);
    }
    // Only the swaps table is tracked, matching the single table this query reads.
    return __db.getInvalidationTracker().createLiveData(new String[]{"swaps"}, false, new Callable<List<Swap>>() {
      @Override
      public List<Swap> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSwapId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapId");
          final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUserId");
          final int _cursorIndexOfOriginatingUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserId");
          final int _cursorIndexOfOriginatingUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserDisplayName");
          final int _cursorIndexOfOriginatingShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShiftId");
          final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserId");
          final int _cursorIndexOfTargetUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserDisplayName");
          final int _cursorIndexOfTargetShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShiftId");
          final int _cursorIndexOfSwapGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapGroupId");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfSwapTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "swapTypeName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfManagerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerUserId");
          final int _cursorIndexOfDismissedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByManager");
          final int _cursorIndexOfApprovedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "approvedByManager");
          final int _cursorIndexOfDismissedByTargetUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByTargetUser");
          final int _cursorIndexOfDismissedByOriginatingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByOriginatingUser");
          final int _cursorIndexOfIsUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isUrgent");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfReadReceipts = CursorUtil.getColumnIndexOrThrow(_cursor, "readReceipts");
          final int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadAt");
          final int _cursorIndexOfPreferredDates = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredDates");
          final int _cursorIndexOfManagerApprovals = CursorUtil.getColumnIndexOrThrow(_cursor, "managerApprovals");
          final int _cursorIndexOfOriginatingShift = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShift");
          final int _cursorIndexOfTargetShift = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShift");
          final int _cursorIndexOfSwapApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "swapApproval");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfStartMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startMillis");
          final int _cursorIndexOfEndMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endMillis");
          // Rows arrive already sorted by start text, so the list keeps that order.
          final List<Swap> _result = new ArrayList<Swap>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Swap _item;
            _item = new Swap();
            _item.setSwapId(_cursor.getInt(_cursorIndexOfSwapId));
            _item.setCreatedByUserId(_cursor.getInt(_cursorIndexOfCreatedByUserId));
            _item.setOriginatingUserId(_cursor.getInt(_cursorIndexOfOriginatingUserId));
            _item.setOriginatingUserDisplayName(_cursor.getString(_cursorIndexOfOriginatingUserDisplayName));
            _item.setOriginatingShiftId(_cursor.getInt(_cursorIndexOfOriginatingShiftId));
            if (_cursor.isNull(_cursorIndexOfTargetUserId)) {
              _item.setTargetUserId(null);
            } else {
              _item.setTargetUserId(_cursor.getInt(_cursorIndexOfTargetUserId));
            }
            _item.setTargetUserDisplayName(_cursor.getString(_cursorIndexOfTargetUserDisplayName));
            if (_cursor.isNull(_cursorIndexOfTargetShiftId)) {
              _item.setTargetShiftId(null);
            } else {
              _item.setTargetShiftId(_cursor.getInt(_cursorIndexOfTargetShiftId));
            }
            _item.setSwapGroupId(_cursor.getInt(_cursorIndexOfSwapGroupId));
            _item.setStatusId(_cursor.getInt(_cursorIndexOfStatusId));
            _item.setTypeId(_cursor.getInt(_cursorIndexOfTypeId));
            _item.setSwapTypeName(_cursor.getString(_cursorIndexOfSwapTypeName));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setCreated(_cursor.getString(_cursorIndexOfCreated));
            _item.setModified(_cursor.getString(_cursorIndexOfModified));
            final Integer _tmpManagerUserId;
            if (_cursor.isNull(_cursorIndexOfManagerUserId)) {
              _tmpManagerUserId = null;
            } else {
              _tmpManagerUserId = _cursor.getInt(_cursorIndexOfManagerUserId);
            }
            _item.setManagerUserId(_tmpManagerUserId);
            _item.setDismissedByManager(_cursor.getString(_cursorIndexOfDismissedByManager));
            _item.setApprovedByManager(_cursor.getString(_cursorIndexOfApprovedByManager));
            _item.setDismissedByTargetUser(_cursor.getString(_cursorIndexOfDismissedByTargetUser));
            _item.setDismissedByOriginatingUser(_cursor.getString(_cursorIndexOfDismissedByOriginatingUser));
            final boolean _tmpIsUrgent;
            _tmpIsUrgent = _cursor.getInt(_cursorIndexOfIsUrgent) != 0;
            _item.setUrgent(_tmpIsUrgent);
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            _item.setWeight(_tmpWeight);
            _item.setReadReceipts(_cursor.getInt(_cursorIndexOfReadReceipts));
            _item.setLastReadAt(_cursor.getString(_cursorIndexOfLastReadAt));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPreferredDates);
            _item.setPreferredDates(SwapPreferredDateConverter.fromJson(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfManagerApprovals);
            _item.setManagerApprovals(__managerApprovalsConverter.fromJson(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOriginatingShift);
            _item.setOriginatingShift(ShiftConverter.fromJson(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTargetShift);
            _item.setTargetShift(ShiftConverter.fromJson(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSwapApproval);
            _item.setSwapApproval(SwapApprovalConverter.fromJson(_tmp_4));
            _item.setStart(_cursor.getString(_cursorIndexOfStart));
            _item.setEnd(_cursor.getString(_cursorIndexOfEnd));
            _item.setStartMillis(_cursor.getLong(_cursorIndexOfStartMillis));
            _item.setEndMillis(_cursor.getLong(_cursorIndexOfEndMillis));
            _result.add(_item);
          }
          // The range-filtered, start-ordered list delivered to observers.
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

  // Selects swaps with typeId 4 and statusId 0 or 17 whose originating shift is not a shifts row
  // with shiftTypeId 1 or 65, ordered by start text. The Maybe emits a list, possibly empty.
  @Override
  public Maybe<List<Swap>> getOpenShifts() {
    // The subquery reads the shifts table: a swap is dropped only when its originatingShiftId
    // equals a shiftId whose shiftTypeId is 1 or 65, so a swap whose shift has no row in shifts at
    // all still passes the NOT IN test.
    final String _sql = "SELECT * FROM swaps WHERE typeId = 4 AND (statusId = 0 OR statusId = 17) AND originatingShiftId NOT IN (SELECT shiftId FROM shifts WHERE shiftTypeId = 1 OR shiftTypeId = 65) ORDER BY start";
    // No arguments are bound; all filter values are written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The result reflects both tables as they stand at subscription time.
    return Maybe.fromCallable(new Callable<List<Swap>>() {
      @Override
      public List<Swap> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSwapId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapId");
          final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUserId");
          final int _cursorIndexOfOriginatingUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserId");
          final int _cursorIndexOfOriginatingUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserDisplayName");
          final int _cursorIndexOfOriginatingShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShiftId");
          final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserId");
          final int _cursorIndexOfTargetUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserDisplayName");
          final int _cursorIndexOfTargetShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShiftId");
          final int _cursorIndexOfSwapGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapGroupId");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfSwapTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "swapTypeName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfManagerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerUserId");
          final int _cursorIndexOfDismissedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByManager");
          final int _cursorIndexOfApprovedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "approvedByManager");
          final int _cursorIndexOfDismissedByTargetUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByTargetUser");
          final int _cursorIndexOfDismissedByOriginatingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByOriginatingUser");
          final int _cursorIndexOfIsUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isUrgent");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfReadReceipts = CursorUtil.getColumnIndexOrThrow(_cursor, "readReceipts");
          final int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadAt");
          final int _cursorIndexOfPreferredDates = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredDates");
          final int _cursorIndexOfManagerApprovals = CursorUtil.getColumnIndexOrThrow(_cursor, "managerApprovals");
          final int _cursorIndexOfOriginatingShift = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShift");
          final int _cursorIndexOfTargetShift = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShift");
          final int _cursorIndexOfSwapApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "swapApproval");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfStartMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startMillis");
          final int _cursorIndexOfEndMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endMillis");
          // Sized to the number of rows that survived the type, status and shift filters.
          final List<Swap> _result = new ArrayList<Swap>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Swap _item;
            _item = new Swap();
            _item.setSwapId(_cursor.getInt(_cursorIndexOfSwapId));
            _item.setCreatedByUserId(_cursor.getInt(_cursorIndexOfCreatedByUserId));
            _item.setOriginatingUserId(_cursor.getInt(_cursorIndexOfOriginatingUserId));
            _item.setOriginatingUserDisplayName(_cursor.getString(_cursorIndexOfOriginatingUserDisplayName));
            _item.setOriginatingShiftId(_cursor.getInt(_cursorIndexOfOriginatingShiftId));
            if (_cursor.isNull(_cursorIndexOfTargetUserId)) {
              _item.setTargetUserId(null);
            } else {
              _item.setTargetUserId(_cursor.getInt(_cursorIndexOfTargetUserId));
            }
            _item.setTargetUserDisplayName(_cursor.getString(_cursorIndexOfTargetUserDisplayName));
            if (_cursor.isNull(_cursorIndexOfTargetShiftId)) {
              _item.setTargetShiftId(null);
            } else {
              _item.setTargetShiftId(_cursor.getInt(_cursorIndexOfTargetShiftId));
            }
            _item.setSwapGroupId(_cursor.getInt(_cursorIndexOfSwapGroupId));
            _item.setStatusId(_cursor.getInt(_cursorIndexOfStatusId));
            _item.setTypeId(_cursor.getInt(_cursorIndexOfTypeId));
            _item.setSwapTypeName(_cursor.getString(_cursorIndexOfSwapTypeName));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setCreated(_cursor.getString(_cursorIndexOfCreated));
            _item.setModified(_cursor.getString(_cursorIndexOfModified));
            final Integer _tmpManagerUserId;
            if (_cursor.isNull(_cursorIndexOfManagerUserId)) {
              _tmpManagerUserId = null;
            } else {
              _tmpManagerUserId = _cursor.getInt(_cursorIndexOfManagerUserId);
            }
            _item.setManagerUserId(_tmpManagerUserId);
            _item.setDismissedByManager(_cursor.getString(_cursorIndexOfDismissedByManager));
            _item.setApprovedByManager(_cursor.getString(_cursorIndexOfApprovedByManager));
            _item.setDismissedByTargetUser(_cursor.getString(_cursorIndexOfDismissedByTargetUser));
            _item.setDismissedByOriginatingUser(_cursor.getString(_cursorIndexOfDismissedByOriginatingUser));
            final boolean _tmpIsUrgent;
            _tmpIsUrgent = _cursor.getInt(_cursorIndexOfIsUrgent) != 0;
            _item.setUrgent(_tmpIsUrgent);
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            _item.setWeight(_tmpWeight);
            _item.setReadReceipts(_cursor.getInt(_cursorIndexOfReadReceipts));
            _item.setLastReadAt(_cursor.getString(_cursorIndexOfLastReadAt));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPreferredDates);
            _item.setPreferredDates(SwapPreferredDateConverter.fromJson(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfManagerApprovals);
            _item.setManagerApprovals(__managerApprovalsConverter.fromJson(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOriginatingShift);
            _item.setOriginatingShift(ShiftConverter.fromJson(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTargetShift);
            _item.setTargetShift(ShiftConverter.fromJson(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSwapApproval);
            _item.setSwapApproval(SwapApprovalConverter.fromJson(_tmp_4));
            _item.setStart(_cursor.getString(_cursorIndexOfStart));
            _item.setEnd(_cursor.getString(_cursorIndexOfEnd));
            _item.setStartMillis(_cursor.getLong(_cursorIndexOfStartMillis));
            _item.setEndMillis(_cursor.getLong(_cursorIndexOfEndMillis));
            _result.add(_item);
          }
          // The sorted list; empty when no row passes the filters.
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

  // LiveData form of getOpenShifts with the same query and ordering.
  @Override
  public LiveData<List<Swap>> getLiveDataOpenShifts() {
    // Must stay identical to getOpenShifts and to the base of the two date-filtered variants below
    // if they are to agree on which swaps count.
    final String _sql = "SELECT * FROM swaps WHERE typeId = 4 AND (statusId = 0 OR statusId = 17) AND originatingShiftId NOT IN (SELECT shiftId FROM shifts WHERE shiftTypeId = 1 OR shiftTypeId = 65) ORDER BY start";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both swaps and shifts are tracked because the subquery reads shifts: changing a shift's type
    // to 1 or 65 can remove a swap from the result without any swap row changing, and this
    // LiveData still reruns.
    return __db.getInvalidationTracker().createLiveData(new String[]{"swaps","shifts"}, false, new Callable<List<Swap>>() {
      @Override
      public List<Swap> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSwapId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapId");
          final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUserId");
          final int _cursorIndexOfOriginatingUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserId");
          final int _cursorIndexOfOriginatingUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserDisplayName");
          final int _cursorIndexOfOriginatingShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShiftId");
          final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserId");
          final int _cursorIndexOfTargetUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserDisplayName");
          final int _cursorIndexOfTargetShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShiftId");
          final int _cursorIndexOfSwapGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapGroupId");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfSwapTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "swapTypeName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfManagerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerUserId");
          final int _cursorIndexOfDismissedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByManager");
          final int _cursorIndexOfApprovedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "approvedByManager");
          final int _cursorIndexOfDismissedByTargetUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByTargetUser");
          final int _cursorIndexOfDismissedByOriginatingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByOriginatingUser");
          final int _cursorIndexOfIsUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isUrgent");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfReadReceipts = CursorUtil.getColumnIndexOrThrow(_cursor, "readReceipts");
          final int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadAt");
          final int _cursorIndexOfPreferredDates = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredDates");
          final int _cursorIndexOfManagerApprovals = CursorUtil.getColumnIndexOrThrow(_cursor, "managerApprovals");
          final int _cursorIndexOfOriginatingShift = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShift");
          final int _cursorIndexOfTargetShift = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShift");
          final int _cursorIndexOfSwapApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "swapApproval");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfStartMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startMillis");
          final int _cursorIndexOfEndMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endMillis");
          // Rebuilt in full on every invalidation, with new objects each time.
          final List<Swap> _result = new ArrayList<Swap>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Swap _item;
            _item = new Swap();
            _item.setSwapId(_cursor.getInt(_cursorIndexOfSwapId));
            _item.setCreatedByUserId(_cursor.getInt(_cursorIndexOfCreatedByUserId));
            _item.setOriginatingUserId(_cursor.getInt(_cursorIndexOfOriginatingUserId));
            _item.setOriginatingUserDisplayName(_cursor.getString(_cursorIndexOfOriginatingUserDisplayName));
            _item.setOriginatingShiftId(_cursor.getInt(_cursorIndexOfOriginatingShiftId));
            if (_cursor.isNull(_cursorIndexOfTargetUserId)) {
              _item.setTargetUserId(null);
            } else {
              _item.setTargetUserId(_cursor.getInt(_cursorIndexOfTargetUserId));
            }
            _item.setTargetUserDisplayName(_cursor.getString(_cursorIndexOfTargetUserDisplayName));
            if (_cursor.isNull(_cursorIndexOfTargetShiftId)) {
              _item.setTargetShiftId(null);
            } else {
              _item.setTargetShiftId(_cursor.getInt(_cursorIndexOfTargetShiftId));
            }
            _item.setSwapGroupId(_cursor.getInt(_cursorIndexOfSwapGroupId));
            _item.setStatusId(_cursor.getInt(_cursorIndexOfStatusId));
            _item.setTypeId(_cursor.getInt(_cursorIndexOfTypeId));
            _item.setSwapTypeName(_cursor.getString(_cursorIndexOfSwapTypeName));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setCreated(_cursor.getString(_cursorIndexOfCreated));
            _item.setModified(_cursor.getString(_cursorIndexOfModified));
            final Integer _tmpManagerUserId;
            if (_cursor.isNull(_cursorIndexOfManagerUserId)) {
              _tmpManagerUserId = null;
            } else {
              _tmpManagerUserId = _cursor.getInt(_cursorIndexOfManagerUserId);
            }
            _item.setManagerUserId(_tmpManagerUserId);
            _item.setDismissedByManager(_cursor.getString(_cursorIndexOfDismissedByManager));
            _item.setApprovedByManager(_cursor.getString(_cursorIndexOfApprovedByManager));
            _item.setDismissedByTargetUser(_cursor.getString(_cursorIndexOfDismissedByTargetUser));
            _item.setDismissedByOriginatingUser(_cursor.getString(_cursorIndexOfDismissedByOriginatingUser));
            final boolean _tmpIsUrgent;
            _tmpIsUrgent = _cursor.getInt(_cursorIndexOfIsUrgent) != 0;
            _item.setUrgent(_tmpIsUrgent);
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            _item.setWeight(_tmpWeight);
            _item.setReadReceipts(_cursor.getInt(_cursorIndexOfReadReceipts));
            _item.setLastReadAt(_cursor.getString(_cursorIndexOfLastReadAt));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPreferredDates);
            _item.setPreferredDates(SwapPreferredDateConverter.fromJson(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfManagerApprovals);
            _item.setManagerApprovals(__managerApprovalsConverter.fromJson(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOriginatingShift);
            _item.setOriginatingShift(ShiftConverter.fromJson(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTargetShift);
            _item.setTargetShift(ShiftConverter.fromJson(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSwapApproval);
            _item.setSwapApproval(SwapApprovalConverter.fromJson(_tmp_4));
            _item.setStart(_cursor.getString(_cursorIndexOfStart));
            _item.setEnd(_cursor.getString(_cursorIndexOfEnd));
            _item.setStartMillis(_cursor.getLong(_cursorIndexOfStartMillis));
            _item.setEndMillis(_cursor.getLong(_cursorIndexOfEndMillis));
            _result.add(_item);
          }
          // Delivered to observers in start-text order.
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

  // Open-shift query narrowed by a LIKE pattern on start, delivered as LiveData. The caller
  // supplies the wildcards: a pattern such as "ab%" keeps rows whose start begins with "ab".
  @Override
  public LiveData<List<Swap>> getFilteredOpenShiftsByDate(final String date) {
    // The open-shift filters and the start pattern are joined with AND, so a row must pass all of
    // them, and the result stays ordered by start text.
    final String _sql = "SELECT * FROM swaps WHERE typeId = 4 AND (statusId = 0 OR statusId = 17) AND originatingShiftId NOT IN (SELECT shiftId FROM shifts WHERE shiftTypeId = 1 OR shiftTypeId = 65) AND (start LIKE ?) ORDER BY start";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern binds NULL; start LIKE NULL is never true, so the LiveData emits an empty
    // list each time.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Tracks swaps and shifts, since either table can change which rows pass the filters.
    return __db.getInvalidationTracker().createLiveData(new String[]{"swaps","shifts"}, false, new Callable<List<Swap>>() {
      @Override
      public List<Swap> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSwapId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapId");
          final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUserId");
          final int _cursorIndexOfOriginatingUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserId");
          final int _cursorIndexOfOriginatingUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserDisplayName");
          final int _cursorIndexOfOriginatingShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShiftId");
          final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserId");
          final int _cursorIndexOfTargetUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserDisplayName");
          final int _cursorIndexOfTargetShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShiftId");
          final int _cursorIndexOfSwapGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapGroupId");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfSwapTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "swapTypeName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfManagerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerUserId");
          final int _cursorIndexOfDismissedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByManager");
          final int _cursorIndexOfApprovedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "approvedByManager");
          final int _cursorIndexOfDismissedByTargetUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByTargetUser");
          final int _cursorIndexOfDismissedByOriginatingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByOriginatingUser");
          final int _cursorIndexOfIsUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isUrgent");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfReadReceipts = CursorUtil.getColumnIndexOrThrow(_cursor, "readReceipts");
          final int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadAt");
          final int _cursorIndexOfPreferredDates = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredDates");
          final int _cursorIndexOfManagerApprovals = CursorUtil.getColumnIndexOrThrow(_cursor, "managerApprovals");
          final int _cursorIndexOfOriginatingShift = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShift");
          final int _cursorIndexOfTargetShift = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShift");
          final int _cursorIndexOfSwapApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "swapApproval");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfStartMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startMillis");
          final int _cursorIndexOfEndMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endMillis");
          // Sized to the number of rows matching the pattern and the open-shift filters.
          final List<Swap> _result = new ArrayList<Swap>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Swap _item;
            _item = new Swap();
            _item.setSwapId(_cursor.getInt(_cursorIndexOfSwapId));
            _item.setCreatedByUserId(_cursor.getInt(_cursorIndexOfCreatedByUserId));
            _item.setOriginatingUserId(_cursor.getInt(_cursorIndexOfOriginatingUserId));
            _item.setOriginatingUserDisplayName(_cursor.getString(_cursorIndexOfOriginatingUserDisplayName));
            _item.setOriginatingShiftId(_cursor.getInt(_cursorIndexOfOriginatingShiftId));
            if (_cursor.isNull(_cursorIndexOfTargetUserId)) {
              _item.setTargetUserId(null);
            } else {
              _item.setTargetUserId(_cursor.getInt(_cursorIndexOfTargetUserId));
            }
            _item.setTargetUserDisplayName(_cursor.getString(_cursorIndexOfTargetUserDisplayName));
            if (_cursor.isNull(_cursorIndexOfTargetShiftId)) {
              _item.setTargetShiftId(null);
            } else {
              _item.setTargetShiftId(_cursor.getInt(_cursorIndexOfTargetShiftId));
            }
            _item.setSwapGroupId(_cursor.getInt(_cursorIndexOfSwapGroupId));
            _item.setStatusId(_cursor.getInt(_cursorIndexOfStatusId));
            _item.setTypeId(_cursor.getInt(_cursorIndexOfTypeId));
            _item.setSwapTypeName(_cursor.getString(_cursorIndexOfSwapTypeName));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setCreated(_cursor.getString(_cursorIndexOfCreated));
            _item.setModified(_cursor.getString(_cursorIndexOfModified));
            final Integer _tmpManagerUserId;
            if (_cursor.isNull(_cursorIndexOfManagerUserId)) {
              _tmpManagerUserId = null;
            } else {
              _tmpManagerUserId = _cursor.getInt(_cursorIndexOfManagerUserId);
            }
            _item.setManagerUserId(_tmpManagerUserId);
            _item.setDismissedByManager(_cursor.getString(_cursorIndexOfDismissedByManager));
            _item.setApprovedByManager(_cursor.getString(_cursorIndexOfApprovedByManager));
            _item.setDismissedByTargetUser(_cursor.getString(_cursorIndexOfDismissedByTargetUser));
            _item.setDismissedByOriginatingUser(_cursor.getString(_cursorIndexOfDismissedByOriginatingUser));
            final boolean _tmpIsUrgent;
            _tmpIsUrgent = _cursor.getInt(_cursorIndexOfIsUrgent) != 0;
            _item.setUrgent(_tmpIsUrgent);
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            _item.setWeight(_tmpWeight);
            _item.setReadReceipts(_cursor.getInt(_cursorIndexOfReadReceipts));
            _item.setLastReadAt(_cursor.getString(_cursorIndexOfLastReadAt));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPreferredDates);
            _item.setPreferredDates(SwapPreferredDateConverter.fromJson(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfManagerApprovals);
            _item.setManagerApprovals(__managerApprovalsConverter.fromJson(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOriginatingShift);
            _item.setOriginatingShift(ShiftConverter.fromJson(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTargetShift);
            _item.setTargetShift(ShiftConverter.fromJson(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSwapApproval);
            _item.setSwapApproval(SwapApprovalConverter.fromJson(_tmp_4));
            _item.setStart(_cursor.getString(_cursorIndexOfStart));
            _item.setEnd(_cursor.getString(_cursorIndexOfEnd));
            _item.setStartMillis(_cursor.getLong(_cursorIndexOfStartMillis));
            _item.setEndMillis(_cursor.getLong(_cursorIndexOfEndMillis));
            _result.add(_item);
          }
          // A new list each time either tracked table changes.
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

  // Open shifts whose start text sorts strictly after the given string, in start order, returned
  // as a one-shot Maybe.
  @Override
  public Maybe<List<Swap>> getOpenShiftsByDate(final String date) {
    // start > ? is a strict text comparison: with date "B", a start of "B" is excluded while "Ba"
    // and "C" are kept.
    final String _sql = "SELECT * FROM swaps WHERE typeId = 4 AND (statusId = 0 OR statusId = 17) AND originatingShiftId NOT IN (SELECT shiftId FROM shifts WHERE shiftTypeId = 1 OR shiftTypeId = 65) AND (start > ?) ORDER BY start";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date makes the comparison NULL for every row, so the emitted list is empty.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Deferred until subscription, with the date bound once at call time.
    return Maybe.fromCallable(new Callable<List<Swap>>() {
      @Override
      public List<Swap> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSwapId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapId");
          final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUserId");
          final int _cursorIndexOfOriginatingUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserId");
          final int _cursorIndexOfOriginatingUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingUserDisplayName");
          final int _cursorIndexOfOriginatingShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShiftId");
          final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserId");
          final int _cursorIndexOfTargetUserDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUserDisplayName");
          final int _cursorIndexOfTargetShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShiftId");
          final int _cursorIndexOfSwapGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "swapGroupId");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfSwapTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "swapTypeName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfManagerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "managerUserId");
          final int _cursorIndexOfDismissedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByManager");
          final int _cursorIndexOfApprovedByManager = CursorUtil.getColumnIndexOrThrow(_cursor, "approvedByManager");
          final int _cursorIndexOfDismissedByTargetUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByTargetUser");
          final int _cursorIndexOfDismissedByOriginatingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedByOriginatingUser");
          final int _cursorIndexOfIsUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isUrgent");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfReadReceipts = CursorUtil.getColumnIndexOrThrow(_cursor, "readReceipts");
          final int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadAt");
          final int _cursorIndexOfPreferredDates = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredDates");
          final int _cursorIndexOfManagerApprovals = CursorUtil.getColumnIndexOrThrow(_cursor, "managerApprovals");
          final int _cursorIndexOfOriginatingShift = CursorUtil.getColumnIndexOrThrow(_cursor, "originatingShift");
          final int _cursorIndexOfTargetShift = CursorUtil.getColumnIndexOrThrow(_cursor, "targetShift");
          final int _cursorIndexOfSwapApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "swapApproval");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfStartMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startMillis");
          final int _cursorIndexOfEndMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endMillis");
          // Sized to the number of rows after the cutoff.
          final List<Swap> _result = new ArrayList<Swap>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Swap _item;
            _item = new Swap();
            _item.setSwapId(_cursor.getInt(_cursorIndexOfSwapId));
            _item.setCreatedByUserId(_cursor.getInt(_cursorIndexOfCreatedByUserId));
            _item.setOriginatingUserId(_cursor.getInt(_cursorIndexOfOriginatingUserId));
            _item.setOriginatingUserDisplayName(_cursor.getString(_cursorIndexOfOriginatingUserDisplayName));
            _item.setOriginatingShiftId(_cursor.getInt(_cursorIndexOfOriginatingShiftId));
            if (_cursor.isNull(_cursorIndexOfTargetUserId)) {
              _item.setTargetUserId(null);
            } else {
              _item.setTargetUserId(_cursor.getInt(_cursorIndexOfTargetUserId));
            }
            _item.setTargetUserDisplayName(_cursor.getString(_cursorIndexOfTargetUserDisplayName));
            if (_cursor.isNull(_cursorIndexOfTargetShiftId)) {
              _item.setTargetShiftId(null);
            } else {
              _item.setTargetShiftId(_cursor.getInt(_cursorIndexOfTargetShiftId));
            }
            _item.setSwapGroupId(_cursor.getInt(_cursorIndexOfSwapGroupId));
            _item.setStatusId(_cursor.getInt(_cursorIndexOfStatusId));
            _item.setTypeId(_cursor.getInt(_cursorIndexOfTypeId));
            _item.setSwapTypeName(_cursor.getString(_cursorIndexOfSwapTypeName));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setCreated(_cursor.getString(_cursorIndexOfCreated));
            _item.setModified(_cursor.getString(_cursorIndexOfModified));
            final Integer _tmpManagerUserId;
            if (_cursor.isNull(_cursorIndexOfManagerUserId)) {
              _tmpManagerUserId = null;
            } else {
              _tmpManagerUserId = _cursor.getInt(_cursorIndexOfManagerUserId);
            }
            _item.setManagerUserId(_tmpManagerUserId);
            _item.setDismissedByManager(_cursor.getString(_cursorIndexOfDismissedByManager));
            _item.setApprovedByManager(_cursor.getString(_cursorIndexOfApprovedByManager));
            _item.setDismissedByTargetUser(_cursor.getString(_cursorIndexOfDismissedByTargetUser));
            _item.setDismissedByOriginatingUser(_cursor.getString(_cursorIndexOfDismissedByOriginatingUser));
            final boolean _tmpIsUrgent;
            _tmpIsUrgent = _cursor.getInt(_cursorIndexOfIsUrgent) != 0;
            _item.setUrgent(_tmpIsUrgent);
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            _item.setWeight(_tmpWeight);
            _item.setReadReceipts(_cursor.getInt(_cursorIndexOfReadReceipts));
            _item.setLastReadAt(_cursor.getString(_cursorIndexOfLastReadAt));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPreferredDates);
            _item.setPreferredDates(SwapPreferredDateConverter.fromJson(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfManagerApprovals);
            _item.setManagerApprovals(__managerApprovalsConverter.fromJson(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfOriginatingShift);
            _item.setOriginatingShift(ShiftConverter.fromJson(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfTargetShift);
            _item.setTargetShift(ShiftConverter.fromJson(_tmp_3));
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfSwapApproval);
            _item.setSwapApproval(SwapApprovalConverter.fromJson(_tmp_4));
            _item.setStart(_cursor.getString(_cursorIndexOfStart));
            _item.setEnd(_cursor.getString(_cursorIndexOfEnd));
            _item.setStartMillis(_cursor.getLong(_cursorIndexOfStartMillis));
            _item.setEndMillis(_cursor.getLong(_cursorIndexOfEndMillis));
            _result.add(_item);
          }
          // Start-ordered list of the rows after the cutoff; empty when none qualify.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in every other read, the pooled statement goes back only when this Callable is garbage
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
