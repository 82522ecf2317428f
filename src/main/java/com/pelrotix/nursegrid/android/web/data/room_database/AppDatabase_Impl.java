/*
 * Builds, checks and serves the app's local SQLite store of shifts, swaps and open shift requests
 * on top of Room. createOpenDelegate returns the callbacks Room runs when a connection opens.
 * createAllTables lays down the three tables and records the schema's identity hash, and
 * onValidateSchema compares each live table with the expected column list before the database is
 * handed out. The create and drop statements, the validation, the invalidation tracker and
 * clearAllTables each name the same three tables and must agree. The DAO getters build each DAO
 * lazily, once per database object, under a lock shared by all three.
 */
package com.pelrotix.nursegrid.android.web.data.room_database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import com.pelrotix.nursegrid.android.web.data.room_database.dao.OpenShiftDao;
import com.pelrotix.nursegrid.android.web.data.room_database.dao.OpenShiftDao_Impl;
import com.pelrotix.nursegrid.android.web.data.room_database.dao.ShiftDao;
import com.pelrotix.nursegrid.android.web.data.room_database.dao.ShiftDao_Impl;
import com.pelrotix.nursegrid.android.web.data.room_database.dao.SwapDao;
import com.pelrotix.nursegrid.android.web.data.room_database.dao.SwapDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database class Room would generate for AppDatabase. Its three tables follow the column lists
 * of the checked-in ShiftDao_Impl, SwapDao_Impl and OpenShiftDao_Impl. Room.databaseBuilder finds
 * this class by name.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO cache is volatile, so a thread reading it outside the lock in its getter sees either
  // null or a fully built object. The field starts null and is assigned at most once.
  private volatile ShiftDao _shiftDao;

  private volatile SwapDao _swapDao;

  private volatile OpenShiftDao _openShiftDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1 is passed with the same identity hash twice, as the current and the legacy
    // hash. On open, Room compares the hash stored in room_master_table with this one. If the
    // schema changed while the version stayed 1, the hashes differ and opening fails instead of
    // reading tables of another shape.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "adc6c1586c84512921f84f65b0982b23", "adc6c1586c84512921f84f65b0982b23") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Runs on a new database file and after a destructive reset; IF NOT EXISTS keeps a rerun
        // harmless. shiftId alone is the primary key, so a second row with the same shiftId
        // conflicts with the first under whatever conflict rule the DAO applies.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shifts` (`shiftId` INTEGER NOT NULL, `shiftTypeId` INTEGER NOT NULL, `managedShiftTypeId` INTEGER, `start` TEXT, `end` TEXT, `userId` INTEGER NOT NULL, `worksiteId` INTEGER NOT NULL, `nodeId` INTEGER, `deleted` TEXT, `createdByUserId` INTEGER NOT NULL, `lastModifiedByUserId` INTEGER NOT NULL, `created` TEXT, `modified` TEXT, `hospitalId` INTEGER NOT NULL, `hospitalName` TEXT, `departmentId` INTEGER NOT NULL, `departmentName` TEXT, `isCharge` INTEGER, `isPreceptor` INTEGER, `isAbsent` INTEGER, `isFlexOff` INTEGER, `isOvertime` INTEGER, `notes` TEXT, `granted` TEXT, `positionId` INTEGER, `staffPool` TEXT, `managedShiftType` TEXT, `shiftReflection` TEXT, `swapStatusId` INTEGER, `shiftDay` INTEGER NOT NULL, `shiftMonth` INTEGER NOT NULL, `shiftYear` INTEGER NOT NULL, `startMillis` INTEGER NOT NULL, `endMillis` INTEGER NOT NULL, `isUserOverlapShift` INTEGER NOT NULL, `isDisplayOverlapIcon` INTEGER NOT NULL, PRIMARY KEY(`shiftId`))");
        // swapId is the only key. originatingShift, targetShift and swapApproval are TEXT columns,
        // so whatever the DAO binds is kept as a string. No foreign key ties originatingShiftId or
        // targetShiftId to the shifts table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `swaps` (`swapId` INTEGER NOT NULL, `createdByUserId` INTEGER NOT NULL, `originatingUserId` INTEGER NOT NULL, `originatingUserDisplayName` TEXT, `originatingShiftId` INTEGER NOT NULL, `targetUserId` INTEGER, `targetUserDisplayName` TEXT, `targetShiftId` INTEGER, `swapGroupId` INTEGER NOT NULL, `statusId` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `swapTypeName` TEXT, `title` TEXT, `created` TEXT, `modified` TEXT, `managerUserId` INTEGER, `dismissedByManager` TEXT, `approvedByManager` TEXT, `dismissedByTargetUser` TEXT, `dismissedByOriginatingUser` TEXT, `isUrgent` INTEGER NOT NULL, `weight` INTEGER, `readReceipts` INTEGER NOT NULL, `lastReadAt` TEXT, `preferredDates` TEXT, `managerApprovals` TEXT, `originatingShift` TEXT, `targetShift` TEXT, `swapApproval` TEXT, `start` TEXT, `end` TEXT, `startMillis` INTEGER NOT NULL, `endMillis` INTEGER NOT NULL, PRIMARY KEY(`swapId`))");
        // The table name starts with a capital O, and the same spelling is used in validation, the
        // tracker and clearAllTables. Here managedShiftTypeId is NOT NULL, while the shifts column
        // of the same name accepts NULL, so each table's validation expects its own nullability
        // for it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `OpenShifts` (`openShiftRequestId` INTEGER NOT NULL, `managedShiftTypeId` INTEGER NOT NULL, `start` TEXT, `end` TEXT, `nodeId` INTEGER NOT NULL, `positionId` INTEGER NOT NULL, `quota` INTEGER, `statusId` INTEGER NOT NULL, `resolvedStatusDate` TEXT, `sendNotifications` INTEGER NOT NULL, `isUrgent` INTEGER NOT NULL, `allowsPartialResponse` INTEGER NOT NULL, `autoApproveResponses` INTEGER NOT NULL, `created` TEXT, `modified` TEXT, `createdByUserId` INTEGER NOT NULL, `modifiedByUserId` INTEGER NOT NULL, PRIMARY KEY(`openShiftRequestId`))");
        // This bookkeeping table holds the identity hash, so the next open can tell whether the
        // file was built for this schema.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so rebuilding after a drop
        // overwrites the old hash rather than adding a second one.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'adc6c1586c84512921f84f65b0982b23')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the three entity tables; room_master_table stays, and createAllTables
        // replaces its hash row afterwards. Drop order does not matter because no table declares a
        // foreign key.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shifts`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `swaps`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `OpenShifts`");
      }

      // Nothing is seeded when the file is first created; the tables start empty.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Sets up change tracking on each opened connection, so observers of shifts, swaps or
        // OpenShifts hear about writes. Without it, observable queries would not refresh.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Runs before any migration. The three tables here are plain tables, not full-text ones,
        // so they bring no such triggers of their own.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Expected schema of shifts, one Column per field: name, SQLite type affinity, NOT NULL
        // flag, position in the primary key (1 for shiftId, 0 for the rest), no default value, and
        // entity origin. The capacity 36 equals the column count and only presizes the map. Every
        // entry must match the CREATE TABLE statement above, or a freshly created database would
        // fail its own check.
        final Map<String, TableInfo.Column> _columnsShifts = new HashMap<String, TableInfo.Column>(36);
        _columnsShifts.put("shiftId", new TableInfo.Column("shiftId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("shiftTypeId", new TableInfo.Column("shiftTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false matches the CREATE TABLE, where this column lacks NOT NULL; flipping one side
        // alone makes validation fail.
        _columnsShifts.put("managedShiftTypeId", new TableInfo.Column("managedShiftTypeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("worksiteId", new TableInfo.Column("worksiteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("nodeId", new TableInfo.Column("nodeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("deleted", new TableInfo.Column("deleted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("createdByUserId", new TableInfo.Column("createdByUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("lastModifiedByUserId", new TableInfo.Column("lastModifiedByUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("modified", new TableInfo.Column("modified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("hospitalId", new TableInfo.Column("hospitalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("hospitalName", new TableInfo.Column("hospitalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("departmentId", new TableInfo.Column("departmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("departmentName", new TableInfo.Column("departmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The flag columns from isCharge to isOvertime are nullable INTEGERs, so a row can hold
        // NULL as a third state besides 0 and 1.
        _columnsShifts.put("isCharge", new TableInfo.Column("isCharge", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("isPreceptor", new TableInfo.Column("isPreceptor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("isAbsent", new TableInfo.Column("isAbsent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("isFlexOff", new TableInfo.Column("isFlexOff", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("isOvertime", new TableInfo.Column("isOvertime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("granted", new TableInfo.Column("granted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("positionId", new TableInfo.Column("positionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("staffPool", new TableInfo.Column("staffPool", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("managedShiftType", new TableInfo.Column("managedShiftType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("shiftReflection", new TableInfo.Column("shiftReflection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("swapStatusId", new TableInfo.Column("swapStatusId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // shiftDay, shiftMonth and shiftYear are NOT NULL integers kept alongside the start text,
        // so every row has numeric date parts even when start is null.
        _columnsShifts.put("shiftDay", new TableInfo.Column("shiftDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("shiftMonth", new TableInfo.Column("shiftMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("shiftYear", new TableInfo.Column("shiftYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // startMillis and endMillis are NOT NULL, so a range comparison on them never meets NULL.
        _columnsShifts.put("startMillis", new TableInfo.Column("startMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("endMillis", new TableInfo.Column("endMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("isUserOverlapShift", new TableInfo.Column("isUserOverlapShift", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShifts.put("isDisplayOverlapIcon", new TableInfo.Column("isDisplayOverlapIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets mean the expected table has no foreign keys and no indices.
        final Set<TableInfo.ForeignKey> _foreignKeysShifts = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesShifts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShifts = new TableInfo("shifts", _columnsShifts, _foreignKeysShifts, _indicesShifts);
        // TableInfo.read inspects the table as it exists in the file; equals then compares its
        // name, columns, foreign keys and indices with the expected info.
        final TableInfo _existingShifts = TableInfo.read(connection, "shifts");
        if (!_infoShifts.equals(_existingShifts)) {
          // On the first mismatch the check stops and reports the entity class with both
          // descriptions, so swaps and OpenShifts are then not checked. Room turns a false result
          // into a failure to open, so no code reads a table whose shape differs.
          return new RoomOpenDelegate.ValidationResult(false, "shifts(com.pelrotix.nursegrid.android.web.data.model.Shift).\n"
                  + " Expected:\n" + _infoShifts + "\n"
                  + " Found:\n" + _existingShifts);
        }
        // Same pattern for swaps: 33 columns, with swapId at primary key position 1.
        final Map<String, TableInfo.Column> _columnsSwaps = new HashMap<String, TableInfo.Column>(33);
        _columnsSwaps.put("swapId", new TableInfo.Column("swapId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("createdByUserId", new TableInfo.Column("createdByUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("originatingUserId", new TableInfo.Column("originatingUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("originatingUserDisplayName", new TableInfo.Column("originatingUserDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("originatingShiftId", new TableInfo.Column("originatingShiftId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The target columns are nullable while the originating ones are NOT NULL, so a swap row
        // can exist with no target side filled in.
        _columnsSwaps.put("targetUserId", new TableInfo.Column("targetUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("targetUserDisplayName", new TableInfo.Column("targetUserDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("targetShiftId", new TableInfo.Column("targetShiftId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("swapGroupId", new TableInfo.Column("swapGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("statusId", new TableInfo.Column("statusId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("swapTypeName", new TableInfo.Column("swapTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("modified", new TableInfo.Column("modified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("managerUserId", new TableInfo.Column("managerUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("dismissedByManager", new TableInfo.Column("dismissedByManager", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("approvedByManager", new TableInfo.Column("approvedByManager", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("dismissedByTargetUser", new TableInfo.Column("dismissedByTargetUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("dismissedByOriginatingUser", new TableInfo.Column("dismissedByOriginatingUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isUrgent and readReceipts are NOT NULL integers here, unlike the nullable flags of
        // shifts.
        _columnsSwaps.put("isUrgent", new TableInfo.Column("isUrgent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("readReceipts", new TableInfo.Column("readReceipts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("lastReadAt", new TableInfo.Column("lastReadAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("preferredDates", new TableInfo.Column("preferredDates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("managerApprovals", new TableInfo.Column("managerApprovals", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Stored as TEXT, so these columns are checked only as strings; whatever structure the
        // text holds is not part of this validation.
        _columnsSwaps.put("originatingShift", new TableInfo.Column("originatingShift", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("targetShift", new TableInfo.Column("targetShift", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("swapApproval", new TableInfo.Column("swapApproval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("startMillis", new TableInfo.Column("startMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwaps.put("endMillis", new TableInfo.Column("endMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSwaps = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSwaps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSwaps = new TableInfo("swaps", _columnsSwaps, _foreignKeysSwaps, _indicesSwaps);
        final TableInfo _existingSwaps = TableInfo.read(connection, "swaps");
        if (!_infoSwaps.equals(_existingSwaps)) {
          return new RoomOpenDelegate.ValidationResult(false, "swaps(com.pelrotix.nursegrid.android.web.data.model.Swap).\n"
                  + " Expected:\n" + _infoSwaps + "\n"
                  + " Found:\n" + _existingSwaps);
        }
        // OpenShifts has 17 columns and is checked last, so it is reached only when shifts and
        // swaps both matched.
        final Map<String, TableInfo.Column> _columnsOpenShifts = new HashMap<String, TableInfo.Column>(17);
        _columnsOpenShifts.put("openShiftRequestId", new TableInfo.Column("openShiftRequestId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenShifts.put("managedShiftTypeId", new TableInfo.Column("managedShiftTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenShifts.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenShifts.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenShifts.put("nodeId", new TableInfo.Column("nodeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenShifts.put("positionId", new TableInfo.Column("positionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // quota is the only nullable INTEGER in this table; every other id and flag here is NOT
        // NULL.
        _columnsOpenShifts.put("quota", new TableInfo.Column("quota", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenShifts.put("statusId", new TableInfo.Column("statusId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenShifts.put("resolvedStatusDate", new TableInfo.Column("resolvedStatusDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenShifts.put("sendNotifications", new TableInfo.Column("sendNotifications", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenShifts.put("isUrgent", new TableInfo.Column("isUrgent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenShifts.put("allowsPartialResponse", new TableInfo.Column("allowsPartialResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenShifts.put("autoApproveResponses", new TableInfo.Column("autoApproveResponses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenShifts.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenShifts.put("modified", new TableInfo.Column("modified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenShifts.put("createdByUserId", new TableInfo.Column("createdByUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOpenShifts.put("modifiedByUserId", new TableInfo.Column("modifiedByUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysOpenShifts = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesOpenShifts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOpenShifts = new TableInfo("OpenShifts", _columnsOpenShifts, _foreignKeysOpenShifts, _indicesOpenShifts);
        final TableInfo _existingOpenShifts = TableInfo.read(connection, "OpenShifts");
        if (!_infoOpenShifts.equals(_existingOpenShifts)) {
          return new RoomOpenDelegate.ValidationResult(false, "OpenShifts(com.pelrotix.nursegrid.android.web.data.model.OpenShiftRequest).\n"
                  + " Expected:\n" + _infoOpenShifts + "\n"
                  + " Found:\n" + _existingOpenShifts);
        }
        // Reached only when all three tables matched; the message is null because there is nothing
        // to report.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has a full-text shadow table and no view is declared,
    // so change tracking watches only the three named tables.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can subscribe only to these three names. A new table must be added here as well as
    // to createAllTables, the validation and clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shifts", "swaps", "OpenShifts");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row from the three tables while keeping their schema. false tells Room that no
    // foreign keys need handling, which matches the empty foreign-key sets above.
    super.performClear(false, "shifts", "swaps", "OpenShifts");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, so none needs a type converter instance supplied when the
    // database is built.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ShiftDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SwapDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(OpenShiftDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto migrations or specs for version 1, so any later version relies on
    // migrations or fallbacks set up when the database is built.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ShiftDao shiftDao() {
    // Fast path without locking once the DAO exists; reading the volatile field is enough to see a
    // fully built object.
    if (_shiftDao != null) {
      return _shiftDao;
    } else {
      // Locks on the database object itself, the same monitor for all three getters, so building
      // one DAO briefly blocks the first creation of the others.
      synchronized(this) {
        // Checked again under the lock: two threads may both have seen null, but only the first to
        // enter builds the DAO, so each database holds one ShiftDao_Impl.
        if(_shiftDao == null) {
          _shiftDao = new ShiftDao_Impl(this);
        }
        return _shiftDao;
      }
    }
  }

  @Override
  public SwapDao swapDao() {
    // Same double-checked pattern as shiftDao, for the single SwapDao_Impl.
    if (_swapDao != null) {
      return _swapDao;
    } else {
      synchronized(this) {
        if(_swapDao == null) {
          _swapDao = new SwapDao_Impl(this);
        }
        return _swapDao;
      }
    }
  }

  @Override
  public OpenShiftDao openShiftDao() {
    // Same pattern for OpenShiftDao_Impl, sharing the lock with the other getters.
    if (_openShiftDao != null) {
      return _openShiftDao;
    } else {
      synchronized(this) {
        if(_openShiftDao == null) {
          _openShiftDao = new OpenShiftDao_Impl(this);
        }
        return _openShiftDao;
      }
    }
  }
}
