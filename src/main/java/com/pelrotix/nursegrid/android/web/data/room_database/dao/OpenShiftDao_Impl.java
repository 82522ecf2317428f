/*
 * Stores, changes, removes and reads rows of the OpenShifts table as OpenShiftRequest objects on a
 * shared RoomDatabase. The constructor builds four statement adapters, and each write method wraps
 * one adapter call in its own transaction, so a failure rolls back the whole call. Writes bind the
 * seventeen columns in one fixed order, turning each boolean into 1 or 0 and each null string or
 * quota into SQL NULL. Reads reverse that mapping, either as LiveData that re-runs the query after
 * the table changes or as a Maybe that runs it once per subscription.
 */
package com.pelrotix.nursegrid.android.web.data.room_database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrotix.nursegrid.android.web.data.model.OpenShiftRequest;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract OpenShiftDao, so its public method signatures must stay in step with
 * that class; all state is the final database handle and adapters set once in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OpenShiftDao_Impl extends OpenShiftDao {
  // Shared by every adapter and query; the transaction calls and the invalidation tracker used by
  // getShifts both come from this handle.
  private final RoomDatabase __db;

  // Used only by insert(ArrayList), whose statement replaces a conflicting row instead of failing.
  private final EntityInsertionAdapter<OpenShiftRequest> __insertionAdapterOfOpenShiftRequest;

  // Used only by insert(OpenShiftRequest), whose statement aborts on a conflict, so single and
  // batch inserts behave differently when a row already exists.
  private final EntityInsertionAdapter<OpenShiftRequest> __insertionAdapterOfOpenShiftRequest_1;

  // Deletes by openShiftRequestId alone, so only that field of the passed object matters.
  private final EntityDeletionOrUpdateAdapter<OpenShiftRequest> __deletionAdapterOfOpenShiftRequest;

  // Rewrites all seventeen columns of the row whose openShiftRequestId equals the object's id.
  private final EntityDeletionOrUpdateAdapter<OpenShiftRequest> __updateAdapterOfOpenShiftRequest;

  // Only stores the handle and builds the adapters; no SQL runs until a DAO method is called.
  public OpenShiftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOpenShiftRequest = new EntityInsertionAdapter<OpenShiftRequest>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes any existing row that breaks a unique constraint and
        // then inserts this one, so a batch can overwrite stored rows without an error.
        return "INSERT OR REPLACE INTO `OpenShifts` (`openShiftRequestId`,`managedShiftTypeId`,`start`,`end`,`nodeId`,`positionId`,`quota`,`statusId`,`resolvedStatusDate`,`sendNotifications`,`isUrgent`,`allowsPartialResponse`,`autoApproveResponses`,`created`,`modified`,`createdByUserId`,`modifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OpenShiftRequest value) {
        // Parameter indexes from 1 to 17 must match the column list order in the query above;
        // moving a column in one place without the other would write values into the wrong
        // columns.
        stmt.bindLong(1, value.getOpenShiftRequestId());
        stmt.bindLong(2, value.getManagedShiftTypeId());
        // Strings are checked for null because bindString does not take null; a null start becomes
        // SQL NULL and reads back as null.
        if (value.getStart() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStart());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnd());
        }
        stmt.bindLong(5, value.getNodeId());
        stmt.bindLong(6, value.getPositionId());
        // Quota is a nullable Integer, so null goes to SQL NULL instead of being unboxed, which
        // would throw a NullPointerException.
        if (value.getQuota() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getQuota());
        }
        stmt.bindLong(8, value.getStatusId());
        if (value.getResolvedStatusDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getResolvedStatusDate());
        }
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0, matching the reads,
        // which treat any nonzero value as true.
        _tmp = value.getSendNotifications() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUrgent() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getAllowsPartialResponse() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getAutoApproveResponses() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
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
        stmt.bindLong(16, value.getCreatedByUserId());
        stmt.bindLong(17, value.getModifiedByUserId());
      }
    };
    // Same binding as the first adapter; only the conflict rule differs.
    this.__insertionAdapterOfOpenShiftRequest_1 = new EntityInsertionAdapter<OpenShiftRequest>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict throws, so insert(OpenShiftRequest) leaves the
        // transaction unmarked and endTransaction rolls it back.
        return "INSERT OR ABORT INTO `OpenShifts` (`openShiftRequestId`,`managedShiftTypeId`,`start`,`end`,`nodeId`,`positionId`,`quota`,`statusId`,`resolvedStatusDate`,`sendNotifications`,`isUrgent`,`allowsPartialResponse`,`autoApproveResponses`,`created`,`modified`,`createdByUserId`,`modifiedByUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OpenShiftRequest value) {
        stmt.bindLong(1, value.getOpenShiftRequestId());
        stmt.bindLong(2, value.getManagedShiftTypeId());
        if (value.getStart() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStart());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnd());
        }
        stmt.bindLong(5, value.getNodeId());
        stmt.bindLong(6, value.getPositionId());
        if (value.getQuota() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getQuota());
        }
        stmt.bindLong(8, value.getStatusId());
        if (value.getResolvedStatusDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getResolvedStatusDate());
        }
        final int _tmp;
        _tmp = value.getSendNotifications() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUrgent() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getAllowsPartialResponse() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getAutoApproveResponses() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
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
        stmt.bindLong(16, value.getCreatedByUserId());
        stmt.bindLong(17, value.getModifiedByUserId());
      }
    };
    // Deleting an id with no stored row changes nothing and raises no error.
    this.__deletionAdapterOfOpenShiftRequest = new EntityDeletionOrUpdateAdapter<OpenShiftRequest>(__db) {
      @Override
      public String createQuery() {
        // The single parameter is the request id bound below; no other field is compared.
        return "DELETE FROM `OpenShifts` WHERE `openShiftRequestId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OpenShiftRequest value) {
        stmt.bindLong(1, value.getOpenShiftRequestId());
      }
    };
    // Parameters 1 to 17 are the new values and parameter 18 is the WHERE key, so this path cannot
    // move a row to a new id.
    this.__updateAdapterOfOpenShiftRequest = new EntityDeletionOrUpdateAdapter<OpenShiftRequest>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw instead of replacing another row; if no row
        // has the id, the statement changes nothing.
        return "UPDATE OR ABORT `OpenShifts` SET `openShiftRequestId` = ?,`managedShiftTypeId` = ?,`start` = ?,`end` = ?,`nodeId` = ?,`positionId` = ?,`quota` = ?,`statusId` = ?,`resolvedStatusDate` = ?,`sendNotifications` = ?,`isUrgent` = ?,`allowsPartialResponse` = ?,`autoApproveResponses` = ?,`created` = ?,`modified` = ?,`createdByUserId` = ?,`modifiedByUserId` = ? WHERE `openShiftRequestId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OpenShiftRequest value) {
        stmt.bindLong(1, value.getOpenShiftRequestId());
        stmt.bindLong(2, value.getManagedShiftTypeId());
        if (value.getStart() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStart());
        }
        if (value.getEnd() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnd());
        }
        stmt.bindLong(5, value.getNodeId());
        stmt.bindLong(6, value.getPositionId());
        if (value.getQuota() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getQuota());
        }
        stmt.bindLong(8, value.getStatusId());
        if (value.getResolvedStatusDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getResolvedStatusDate());
        }
        final int _tmp;
        _tmp = value.getSendNotifications() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUrgent() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getAllowsPartialResponse() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getAutoApproveResponses() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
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
        stmt.bindLong(16, value.getCreatedByUserId());
        stmt.bindLong(17, value.getModifiedByUserId());
        // Binds the same id as parameter 1. For example, an object with id 42 both sets
        // openShiftRequestId to 42 and selects the row where it is 42.
        stmt.bindLong(18, value.getOpenShiftRequestId());
      }
    };
  }

  // Inserts each entity in list order inside one transaction; stored rows that conflict are
  // replaced rather than rejected.
  @Override
  public void insert(final ArrayList<OpenShiftRequest> entities) {
    // Checks that this blocking call is not made from inside a suspending transaction, which would
    // use the database from the wrong context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the prepared statement once per entity; an empty list runs nothing and commits an
      // empty transaction.
      __insertionAdapterOfOpenShiftRequest.insert(entities);
      // Marked successful only after every row was written; if an exception skips this line,
      // endTransaction rolls back all rows from this call.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the transaction is always closed and the exception,
      // if any, still reaches the caller.
      __db.endTransaction();
    }
  }

  // Inserts one entity with abort-on-conflict, so an existing row with a clashing key causes an
  // exception and nothing is stored.
  @Override
  public void insert(final OpenShiftRequest entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the second adapter; switching to the first would silently overwrite on conflict
      // instead.
      __insertionAdapterOfOpenShiftRequest_1.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row matching the entity's openShiftRequestId; the other fields are ignored.
  @Override
  public void delete(final OpenShiftRequest entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but the result is dropped, so callers cannot
      // tell whether a row existed.
      __deletionAdapterOfOpenShiftRequest.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the matching row with this object's values, including nulls, so a
  // partly filled object clears the fields it leaves empty.
  @Override
  public void update(final OpenShiftRequest entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped; an id with no stored row is a silent no-op.
      __updateAdapterOfOpenShiftRequest.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates all entities in one transaction, in list order.
  @Override
  public void update(final ArrayList<OpenShiftRequest> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any update throws, for example on a constraint abort, the transaction is never marked
      // successful and updates already made in this batch are rolled back too.
      __updateAdapterOfOpenShiftRequest.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns all rows as LiveData that re-queries after each committed write to OpenShifts while it
  // has active observers.
  @Override
  public LiveData<List<OpenShiftRequest>> getShifts() {
    final String _sql = "SELECT * FROM OpenShifts";
    // Zero bind arguments, since the query has no placeholders; the same statement is reused on
    // every re-run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name list tells the invalidation tracker which writes should trigger a re-query;
    // false means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"OpenShifts"}, false, new Callable<List<OpenShiftRequest>>() {
      @Override
      public List<OpenShiftRequest> call() throws Exception {
        // No cursor copy and no cancellation signal are requested; the cursor must be closed by
        // the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per query rather than relying on SELECT * order; a
          // missing column throws an IllegalArgumentException before any row is read.
          final int _cursorIndexOfOpenShiftRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "openShiftRequestId");
          final int _cursorIndexOfManagedShiftTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "managedShiftTypeId");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeId");
          final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionId");
          final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfResolvedStatusDate = CursorUtil.getColumnIndexOrThrow(_cursor, "resolvedStatusDate");
          final int _cursorIndexOfSendNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNotifications");
          final int _cursorIndexOfIsUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isUrgent");
          final int _cursorIndexOfAllowsPartialResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "allowsPartialResponse");
          final int _cursorIndexOfAutoApproveResponses = CursorUtil.getColumnIndexOrThrow(_cursor, "autoApproveResponses");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUserId");
          final int _cursorIndexOfModifiedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUserId");
          // Sized from the row count so the list does not grow while filling; zero rows yield an
          // empty list, not null.
          final List<OpenShiftRequest> _result = new ArrayList<OpenShiftRequest>(_cursor.getCount());
          // Each pass builds a new object from the current row, so returned items share no state.
          while(_cursor.moveToNext()) {
            final OpenShiftRequest _item;
            _item = new OpenShiftRequest();
            final int _tmpOpenShiftRequestId;
            // getInt on a NULL column yields 0, so non-nullable int fields cannot tell NULL from
            // 0.
            _tmpOpenShiftRequestId = _cursor.getInt(_cursorIndexOfOpenShiftRequestId);
            _item.setOpenShiftRequestId(_tmpOpenShiftRequestId);
            final int _tmpManagedShiftTypeId;
            _tmpManagedShiftTypeId = _cursor.getInt(_cursorIndexOfManagedShiftTypeId);
            _item.setManagedShiftTypeId(_tmpManagedShiftTypeId);
            final String _tmpStart;
            _tmpStart = _cursor.getString(_cursorIndexOfStart);
            _item.setStart(_tmpStart);
            final String _tmpEnd;
            _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            _item.setEnd(_tmpEnd);
            final int _tmpNodeId;
            _tmpNodeId = _cursor.getInt(_cursorIndexOfNodeId);
            _item.setNodeId(_tmpNodeId);
            final int _tmpPositionId;
            _tmpPositionId = _cursor.getInt(_cursorIndexOfPositionId);
            _item.setPositionId(_tmpPositionId);
            final Integer _tmpQuota;
            // Quota is checked for NULL before getInt, which would return 0; this keeps null and 0
            // distinct, so a stored NULL reads back as null.
            if (_cursor.isNull(_cursorIndexOfQuota)) {
              _tmpQuota = null;
            } else {
              _tmpQuota = _cursor.getInt(_cursorIndexOfQuota);
            }
            _item.setQuota(_tmpQuota);
            final int _tmpStatusId;
            _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            _item.setStatusId(_tmpStatusId);
            final String _tmpResolvedStatusDate;
            // getString returns null for a NULL column, so null strings round-trip without a
            // separate check.
            _tmpResolvedStatusDate = _cursor.getString(_cursorIndexOfResolvedStatusDate);
            _item.setResolvedStatusDate(_tmpResolvedStatusDate);
            final boolean _tmpSendNotifications;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSendNotifications);
            // Any nonzero value reads as true. For example, a stored 1 or 2 gives true and 0 gives
            // false.
            _tmpSendNotifications = _tmp != 0;
            _item.setSendNotifications(_tmpSendNotifications);
            final boolean _tmpIsUrgent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUrgent);
            _tmpIsUrgent = _tmp_1 != 0;
            // The isUrgent column is written with setUrgent, matching the isUrgent getter used on
            // the write side.
            _item.setUrgent(_tmpIsUrgent);
            final boolean _tmpAllowsPartialResponse;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAllowsPartialResponse);
            _tmpAllowsPartialResponse = _tmp_2 != 0;
            _item.setAllowsPartialResponse(_tmpAllowsPartialResponse);
            final boolean _tmpAutoApproveResponses;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAutoApproveResponses);
            _tmpAutoApproveResponses = _tmp_3 != 0;
            _item.setAutoApproveResponses(_tmpAutoApproveResponses);
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            _item.setCreated(_tmpCreated);
            final String _tmpModified;
            _tmpModified = _cursor.getString(_cursorIndexOfModified);
            _item.setModified(_tmpModified);
            final int _tmpCreatedByUserId;
            _tmpCreatedByUserId = _cursor.getInt(_cursorIndexOfCreatedByUserId);
            _item.setCreatedByUserId(_tmpCreatedByUserId);
            final int _tmpModifiedByUserId;
            _tmpModifiedByUserId = _cursor.getInt(_cursorIndexOfModifiedByUserId);
            _item.setModifiedByUserId(_tmpModifiedByUserId);
            _result.add(_item);
          }
          // Each run returns a fresh list; the LiveData sends it to observers.
          return _result;
        } finally {
          // Closes the cursor even when mapping a row throws, so a failed query does not leak it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the shared statement only when the callable is garbage collected, since the
        // LiveData may run it many times before then.
        _statement.release();
      }
    });
  }

  // Unlike getShifts, this runs the query once per subscription and does not track later changes.
  @Override
  public Maybe<List<OpenShiftRequest>> getOpenShifts() {
    final String _sql = "SELECT * FROM OpenShifts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the query until subscription, so the caller's scheduler decides the
    // thread; each new subscriber runs it again.
    return Maybe.fromCallable(new Callable<List<OpenShiftRequest>>() {
      @Override
      public List<OpenShiftRequest> call() throws Exception {
        // Any exception from the query or mapping is passed to the Maybe's error path.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOpenShiftRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "openShiftRequestId");
          final int _cursorIndexOfManagedShiftTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "managedShiftTypeId");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeId");
          final int _cursorIndexOfPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionId");
          final int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfResolvedStatusDate = CursorUtil.getColumnIndexOrThrow(_cursor, "resolvedStatusDate");
          final int _cursorIndexOfSendNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNotifications");
          final int _cursorIndexOfIsUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isUrgent");
          final int _cursorIndexOfAllowsPartialResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "allowsPartialResponse");
          final int _cursorIndexOfAutoApproveResponses = CursorUtil.getColumnIndexOrThrow(_cursor, "autoApproveResponses");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUserId");
          final int _cursorIndexOfModifiedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUserId");
          // Because an empty table still yields a non-null empty list, this Maybe emits that list
          // and does not complete empty.
          final List<OpenShiftRequest> _result = new ArrayList<OpenShiftRequest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OpenShiftRequest _item;
            _item = new OpenShiftRequest();
            final int _tmpOpenShiftRequestId;
            _tmpOpenShiftRequestId = _cursor.getInt(_cursorIndexOfOpenShiftRequestId);
            _item.setOpenShiftRequestId(_tmpOpenShiftRequestId);
            final int _tmpManagedShiftTypeId;
            _tmpManagedShiftTypeId = _cursor.getInt(_cursorIndexOfManagedShiftTypeId);
            _item.setManagedShiftTypeId(_tmpManagedShiftTypeId);
            final String _tmpStart;
            _tmpStart = _cursor.getString(_cursorIndexOfStart);
            _item.setStart(_tmpStart);
            final String _tmpEnd;
            _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            _item.setEnd(_tmpEnd);
            final int _tmpNodeId;
            _tmpNodeId = _cursor.getInt(_cursorIndexOfNodeId);
            _item.setNodeId(_tmpNodeId);
            final int _tmpPositionId;
            _tmpPositionId = _cursor.getInt(_cursorIndexOfPositionId);
            _item.setPositionId(_tmpPositionId);
            // Same null check as in getShifts, so both reads map quota identically; a change to
            // one mapping should be made in both.
            final Integer _tmpQuota;
            if (_cursor.isNull(_cursorIndexOfQuota)) {
              _tmpQuota = null;
            } else {
              _tmpQuota = _cursor.getInt(_cursorIndexOfQuota);
            }
            _item.setQuota(_tmpQuota);
            final int _tmpStatusId;
            _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            _item.setStatusId(_tmpStatusId);
            final String _tmpResolvedStatusDate;
            _tmpResolvedStatusDate = _cursor.getString(_cursorIndexOfResolvedStatusDate);
            _item.setResolvedStatusDate(_tmpResolvedStatusDate);
            final boolean _tmpSendNotifications;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSendNotifications);
            // Any nonzero value reads as true, matching the 1 or 0 written by the adapters.
            _tmpSendNotifications = _tmp != 0;
            _item.setSendNotifications(_tmpSendNotifications);
            final boolean _tmpIsUrgent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUrgent);
            _tmpIsUrgent = _tmp_1 != 0;
            _item.setUrgent(_tmpIsUrgent);
            final boolean _tmpAllowsPartialResponse;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAllowsPartialResponse);
            _tmpAllowsPartialResponse = _tmp_2 != 0;
            _item.setAllowsPartialResponse(_tmpAllowsPartialResponse);
            final boolean _tmpAutoApproveResponses;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAutoApproveResponses);
            _tmpAutoApproveResponses = _tmp_3 != 0;
            _item.setAutoApproveResponses(_tmpAutoApproveResponses);
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            _item.setCreated(_tmpCreated);
            final String _tmpModified;
            _tmpModified = _cursor.getString(_cursorIndexOfModified);
            _item.setModified(_tmpModified);
            final int _tmpCreatedByUserId;
            _tmpCreatedByUserId = _cursor.getInt(_cursorIndexOfCreatedByUserId);
            _item.setCreatedByUserId(_tmpCreatedByUserId);
            final int _tmpModifiedByUserId;
            _tmpModifiedByUserId = _cursor.getInt(_cursorIndexOfModifiedByUserId);
            _item.setModifiedByUserId(_tmpModifiedByUserId);
            _result.add(_item);
          }
          // The list becomes the Maybe's single success value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released when the callable is collected, which lets repeated
      // subscriptions to the same Maybe reuse it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
