/*
 * Builds the SQLite open helper Room uses for this database and supplies the hooks it calls: table
 * creation, destructive recreation, schema checking against hard-coded column lists, and wiring of
 * the invalidation tracker once the file is open. The DAO getters each create their DAO on first
 * call and then hand out that same instance, and every DAO works through this database object.
 * createAllTables and onValidateSchema describe the same four tables twice and must stay in step.
 * The same holds for the table list given to the invalidation tracker and to clearAllTables.
 */
package a.b.iptvplayerbase.Data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database implementation of BaseDatabase, found by Room.databaseBuilder through its name.
 * Version 1 holds the tables Stream, Favoritos, Category and EpgDb. Room's open helper creates
 * them on first open and checks them against the expected columns on every open; RoomOpenHelper
 * itself runs the builder's callbacks. There are no migrations, so a changed schema needs a new
 * version and identity hash.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BaseDatabase_Impl extends BaseDatabase {
  // Written into room_master_table when the tables are created and passed to RoomOpenHelper as
  // both the identity and the legacy hash; on later opens Room compares the stored value with it
  // before accepting the file.
  private static final String IDENTITY_HASH = "3fcbda58d83e74cbd4c478464cd56858";

  // Each DAO field stays null until its getter first runs; volatile lets a thread that skips the
  // lock still see a fully built instance written by another thread.
  private volatile StreamDaoAccess _streamDaoAccess;

  private volatile EpgDbDaoAccess _epgDbDaoAccess;

  private volatile CategoryDaoAccess _categoryDaoAccess;

  private volatile FavoritosDaoAccess _favoritosDaoAccess;

  private volatile StreamPlayedDurationDaoAccess _streamPlayedDurationDaoAccess;

  private volatile TrendingTmdbDaoAccess _trendingTmdbDaoAccess;

  private volatile SeriesDaoAccess _seriesDaoAccess;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) sets schema version 1; RoomOpenHelper runs createAllTables on a new file, checks
    // the stored identity hash or the schema when the file is opened, and then calls onOpen.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key columns are AUTOINCREMENT, so ids of deleted rows are not handed out again;
        // columns marked NOT NULL here are exactly those onValidateSchema expects with notNull
        // true, and any difference between the two lists fails schema validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Stream` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER NOT NULL, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `epgChannelId` TEXT, `added` TEXT, `categoryId` TEXT, `customSid` TEXT, `tvArchive` INTEGER NOT NULL, `directSource` TEXT, `tvArchiveDuration` INTEGER NOT NULL, `containerExtension` TEXT, `rating` TEXT, `rating5based` REAL NOT NULL, `releaseDate` TEXT, `watchedTimes` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL)");
        // streamId and userProfileId are NOT NULL integers; nothing in this schema limits a stream
        // to one favourite, since the table has no unique index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Favoritos` (`favoritosId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `titulo` TEXT, `imagemUrl` TEXT, `tipo` TEXT, `streamId` INTEGER NOT NULL, `userProfileId` INTEGER NOT NULL)");
        // Category's key is the TEXT column categoryId, declared as a table constraint; the
        // validator still lists it with key position 1, like the inline AUTOINCREMENT keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, `parentId` INTEGER NOT NULL, `type` TEXT, `categoryOrder` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        // start and end are nullable INTEGER columns holding the Long timestamps
        // EpgDbDaoAccess_Impl writes, so a programme may lack either time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EpgDb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `start` INTEGER, `end` INTEGER, `description` TEXT, `channelId` TEXT)");
        // Written after the four tables so a later open can compare the stored hash with
        // IDENTITY_HASH instead of reading every table back.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room recreates the database destructively; only the four data tables are
        // dropped, and createAllTables runs afterwards to rebuild them and rewrite the hash row.
        _db.execSQL("DROP TABLE IF EXISTS `Stream`");
        _db.execSQL("DROP TABLE IF EXISTS `Favoritos`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `EpgDb`");
      }

      // Nothing extra is needed on first creation; createAllTables has already built the schema by
      // the time this runs.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened connection for RoomDatabase and lets the invalidation tracker set up
        // its change bookkeeping on it; without this, change notices for the four tracked tables
        // would not start.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before a migration; none of the four tables here is an
        // FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No migrations exist for version 1, so there is nothing to finish after one.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 19 matches the 19 Stream columns created above.
        final HashMap<String, TableInfo.Column> _columnsStream = new HashMap<String, TableInfo.Column>(19);
        // Arguments are name, declared type, not-null flag, primary-key position (1 for the key
        // column, 0 otherwise), default value and origin; for example id is INTEGER, not null, key
        // column 1, with no default.
        _columnsStream.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("streamId", new TableInfo.Column("streamId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("epgChannelId", new TableInfo.Column("epgChannelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("tvArchive", new TableInfo.Column("tvArchive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("tvArchiveDuration", new TableInfo.Column("tvArchiveDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("containerExtension", new TableInfo.Column("containerExtension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("rating5based", new TableInfo.Column("rating5based", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("watchedTimes", new TableInfo.Column("watchedTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStream.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Stream is expected to have no foreign keys and no indices, so the table read back must
        // have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStream = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStream = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStream = new TableInfo("Stream", _columnsStream, _foreignKeysStream, _indicesStream);
        // Reads the live table definition from the file; a missing table reads back with no
        // columns and so fails the comparison below.
        final TableInfo _existingStream = TableInfo.read(_db, "Stream");
        if (!_infoStream.equals(_existingStream)) {
          // The message names the table and its entity class and prints both definitions, so a
          // failed open shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "Stream(a.b.iptvplayerbase.Model.xtream.Stream).\n"
                  + " Expected:\n" + _infoStream + "\n"
                  + " Found:\n" + _existingStream);
        }
        // Same check for Favoritos with its six columns; favoritosId is the only key column.
        final HashMap<String, TableInfo.Column> _columnsFavoritos = new HashMap<String, TableInfo.Column>(6);
        _columnsFavoritos.put("favoritosId", new TableInfo.Column("favoritosId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritos.put("titulo", new TableInfo.Column("titulo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritos.put("imagemUrl", new TableInfo.Column("imagemUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritos.put("tipo", new TableInfo.Column("tipo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritos.put("streamId", new TableInfo.Column("streamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritos.put("userProfileId", new TableInfo.Column("userProfileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoritos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoritos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoritos = new TableInfo("Favoritos", _columnsFavoritos, _foreignKeysFavoritos, _indicesFavoritos);
        final TableInfo _existingFavoritos = TableInfo.read(_db, "Favoritos");
        if (!_infoFavoritos.equals(_existingFavoritos)) {
          return new RoomOpenHelper.ValidationResult(false, "Favoritos(a.b.iptvplayerbase.Model.Favoritos).\n"
                  + " Expected:\n" + _infoFavoritos + "\n"
                  + " Found:\n" + _existingFavoritos);
        }
        // Category has five columns; its TEXT key categoryId must read back as not null with key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryOrder", new TableInfo.Column("categoryOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(a.b.iptvplayerbase.Model.xtream.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // Six EpgDb columns; only id is not null, so title, both times, description and channelId
        // may all be NULL.
        final HashMap<String, TableInfo.Column> _columnsEpgDb = new HashMap<String, TableInfo.Column>(6);
        _columnsEpgDb.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpgDb.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpgDb.put("start", new TableInfo.Column("start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpgDb.put("end", new TableInfo.Column("end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpgDb.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpgDb.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpgDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpgDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpgDb = new TableInfo("EpgDb", _columnsEpgDb, _foreignKeysEpgDb, _indicesEpgDb);
        final TableInfo _existingEpgDb = TableInfo.read(_db, "EpgDb");
        if (!_infoEpgDb.equals(_existingEpgDb)) {
          return new RoomOpenHelper.ValidationResult(false, "EpgDb(a.b.iptvplayerbase.Model.EpgDb).\n"
                  + " Expected:\n" + _infoEpgDb + "\n"
                  + " Found:\n" + _existingEpgDb);
        }
        // Reached only when all four tables match; the message is null because there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The helper gets the database name from the builder's configuration together with this
    // callback, so every open of the file passes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder, so the SQLite implementation behind the helper is chosen
    // there, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty; the tracker watches
    // only the four listed tables, and a table left out of this list would give observers no
    // change notices.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Stream", "Favoritos", "Category", "EpgDb");
  }

  @Override
  public void clearAllTables() {
    // false means no foreign-key checks need deferring while rows are deleted, which fits the
    // empty foreign-key sets in onValidateSchema; only the four listed tables lose their rows.
    super.performClear(false, "Stream", "Favoritos", "Category", "EpgDb");
  }

  @Override
  public StreamDaoAccess streamDaoAccess() {
    // Double-checked locking: the unlocked read serves every call after the first, and the second
    // check under the lock stops two racing first callers from building two instances.
    if (_streamDaoAccess != null) {
      return _streamDaoAccess;
    } else {
      synchronized (this) {
        if (_streamDaoAccess == null) {
          _streamDaoAccess = new StreamDaoAccess_Impl(this);
        }
        return _streamDaoAccess;
      }
    }
  }

  @Override
  public EpgDbDaoAccess epgDaoAccess() {
    // Same lazy creation as streamDaoAccess; the EpgDb DAO is built once with this database and
    // then shared.
    if (_epgDbDaoAccess != null) {
      return _epgDbDaoAccess;
    } else {
      synchronized (this) {
        if (_epgDbDaoAccess == null) {
          _epgDbDaoAccess = new EpgDbDaoAccess_Impl(this);
        }
        return _epgDbDaoAccess;
      }
    }
  }

  @Override
  public CategoryDaoAccess categoryDaoAccess() {
    // Same lazy creation; one CategoryDaoAccess_Impl per database, shared by all callers.
    if (_categoryDaoAccess != null) {
      return _categoryDaoAccess;
    } else {
      synchronized (this) {
        if (_categoryDaoAccess == null) {
          _categoryDaoAccess = new CategoryDaoAccess_Impl(this);
        }
        return _categoryDaoAccess;
      }
    }
  }

  @Override
  public FavoritosDaoAccess favoritosDaoAccess() {
    // Same lazy creation; the Favoritos DAO is built on first request only.
    if (_favoritosDaoAccess != null) {
      return _favoritosDaoAccess;
    } else {
      synchronized (this) {
        if (_favoritosDaoAccess == null) {
          _favoritosDaoAccess = new FavoritosDaoAccess_Impl(this);
        }
        return _favoritosDaoAccess;
      }
    }
  }

  @Override
  public StreamPlayedDurationDaoAccess streamPlayedDurationDaoAccess() {
    // Same lazy creation; the instance holds only this database, since its class declares no
    // queries.
    if (_streamPlayedDurationDaoAccess != null) {
      return _streamPlayedDurationDaoAccess;
    } else {
      synchronized (this) {
        if (_streamPlayedDurationDaoAccess == null) {
          _streamPlayedDurationDaoAccess = new StreamPlayedDurationDaoAccess_Impl(this);
        }
        return _streamPlayedDurationDaoAccess;
      }
    }
  }

  @Override
  public TrendingTmdbDaoAccess trendingTmdbDaoAccess() {
    // Same lazy creation as the other getters, guarded by the same lock on this database object.
    if (_trendingTmdbDaoAccess != null) {
      return _trendingTmdbDaoAccess;
    } else {
      synchronized (this) {
        if (_trendingTmdbDaoAccess == null) {
          _trendingTmdbDaoAccess = new TrendingTmdbDaoAccess_Impl(this);
        }
        return _trendingTmdbDaoAccess;
      }
    }
  }

  @Override
  public SeriesDaoAccess seriesDaoAccess() {
    // Same lazy creation; like the played-duration DAO, this one only stores the database
    // reference.
    if (_seriesDaoAccess != null) {
      return _seriesDaoAccess;
    } else {
      synchronized (this) {
        if (_seriesDaoAccess == null) {
          _seriesDaoAccess = new SeriesDaoAccess_Impl(this);
        }
        return _seriesDaoAccess;
      }
    }
  }
}
