/*
 * Stores, changes and reads running records in the SQLite table `running_data` through Room,
 * mapping each row to a SportUserRecord across 27 columns. The constructor builds three statement
 * adapters once: insert-or-replace, delete by localId and update by localId. Each write method
 * runs its adapter or statement inside a transaction on the shared RoomDatabase. Reads come in two
 * shapes: getAll and getRecordForUser return a PagingSource that loads pages by limit and offset,
 * while getRecordForId runs one blocking query and returns a single record or null. deleteByIds
 * builds its IN clause at call time to fit the number of ids it is given.
 */
package com.ralrono.sports.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralrono.sports.data.response.SportUserRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements RunningRecordDao over one RoomDatabase. The adapters are final and built in the
 * constructor, so their SQL and binding order are fixed for the life of the object. Every read
 * maps cursor columns by name rather than by position, so changing the table's column order does
 * not break the mapping, but renaming a column does.
 */
@SuppressWarnings("unchecked")
public final class RunningRecordDao_Impl implements RunningRecordDao {
  /**
   * Database handle shared by every adapter and query here; the adapters compile their statements
   * against it and the paging sources observe it for changes.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 27 fields of a record into the INSERT OR REPLACE statement; insertOne uses it.
   */
  private final EntityInsertionAdapter<SportUserRecord> __insertionAdapterOfSportUserRecord;

  /**
   * Binds only the record's localId into the DELETE statement, so every other field of the passed
   * record is ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<SportUserRecord> __deletionAdapterOfSportUserRecord;

  /**
   * Binds all 27 fields plus localId a second time for the WHERE clause of the UPDATE OR REPLACE
   * statement.
   */
  private final EntityDeletionOrUpdateAdapter<SportUserRecord> __updateAdapterOfSportUserRecord;

  /**
   * Builds the three adapters against the given database and runs no SQL itself. Each adapter
   * compiles its statement from createQuery when it is used, not here.
   */
  public RunningRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter's parameter positions must stay in step with the column list in
    // createQuery; adding a column means editing both the SQL string and bind.
    this.__insertionAdapterOfSportUserRecord = new EntityInsertionAdapter<SportUserRecord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any existing row that conflicts on a key or unique constraint and
        // then inserts the new one. nullif(?, 0) turns a localId of 0 into NULL and passes any
        // other value through unchanged. For example, a new record whose localId is still 0 is
        // written with NULL, while a record with localId 7 is written with 7 and replaces a
        // conflicting row.
        return "INSERT OR REPLACE INTO `running_data` (`id`,`college`,`collegeName`,`distance`,`createTime`,`feet`,`gender`,`minkm`,`ruleId`,`ruleName`,`schoolId`,`schoolName`,`sportCover`,`sportScore`,`sportState`,`sportType`,`studentNo`,`totalDistance`,`totalTime`,`traces`,`startTime`,`endTime`,`userId`,`userName`,`groupRuleId`,`mix`,`localId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportUserRecord value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCollege() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCollege());
        }
        if (value.getCollegeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCollegeName());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDistance());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateTime());
        }
        // feet and gender come from primitive getters, so they need no null check and are always
        // stored as integers, 0 included.
        stmt.bindLong(6, value.getFeet());
        stmt.bindLong(7, value.getGender());
        if (value.getMinkm() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMinkm());
        }
        if (value.getRuleId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRuleId());
        }
        if (value.getRuleName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRuleName());
        }
        if (value.getSchoolId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSchoolId());
        }
        if (value.getSchoolName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSchoolName());
        }
        if (value.getSportCover() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSportCover());
        }
        // sportScore is the only REAL-bound field; it goes through bindDouble so fractional scores
        // keep their precision.
        stmt.bindDouble(14, value.getSportScore());
        stmt.bindLong(15, value.getSportState());
        stmt.bindLong(16, value.getSportType());
        if (value.getStudentNo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStudentNo());
        }
        if (value.getTotalDistance() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTotalDistance());
        }
        // totalTime is bound as a long, unlike distance and totalDistance, which are stored as
        // text.
        stmt.bindLong(19, value.getTotalTime());
        if (value.getTraces() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTraces());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEndTime());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUserName());
        }
        if (value.getGroupRuleId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getGroupRuleId());
        }
        if (value.getMix() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMix());
        }
        // Position 27 is the argument of nullif in the SQL, so a localId of 0 here ends up as NULL
        // in the row.
        stmt.bindLong(27, value.getLocalId());
      }
    };
    // Deletes by localId alone. If no row has that localId, handle simply affects zero rows and
    // nothing fails.
    this.__deletionAdapterOfSportUserRecord = new EntityDeletionOrUpdateAdapter<SportUserRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `running_data` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportUserRecord value) {
        // Only position 1 exists in this statement; it takes the record's localId.
        stmt.bindLong(1, value.getLocalId());
      }
    };
    // The update adapter rewrites every column of the row matched by localId; OR REPLACE lets the
    // update overwrite another row that would conflict on a unique constraint.
    this.__updateAdapterOfSportUserRecord = new EntityDeletionOrUpdateAdapter<SportUserRecord>(__db) {
      @Override
      public String createQuery() {
        // The statement has 28 placeholders: 27 for the SET list in column order, then one for the
        // WHERE clause.
        return "UPDATE OR REPLACE `running_data` SET `id` = ?,`college` = ?,`collegeName` = ?,`distance` = ?,`createTime` = ?,`feet` = ?,`gender` = ?,`minkm` = ?,`ruleId` = ?,`ruleName` = ?,`schoolId` = ?,`schoolName` = ?,`sportCover` = ?,`sportScore` = ?,`sportState` = ?,`sportType` = ?,`studentNo` = ?,`totalDistance` = ?,`totalTime` = ?,`traces` = ?,`startTime` = ?,`endTime` = ?,`userId` = ?,`userName` = ?,`groupRuleId` = ?,`mix` = ?,`localId` = ? WHERE `localId` = ?";
      }

      // Binds in the same order as the insert adapter for positions 1 to 27, then adds position 28
      // for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, SportUserRecord value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCollege() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCollege());
        }
        if (value.getCollegeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCollegeName());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDistance());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateTime());
        }
        stmt.bindLong(6, value.getFeet());
        stmt.bindLong(7, value.getGender());
        if (value.getMinkm() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMinkm());
        }
        if (value.getRuleId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRuleId());
        }
        if (value.getRuleName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRuleName());
        }
        if (value.getSchoolId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSchoolId());
        }
        if (value.getSchoolName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSchoolName());
        }
        if (value.getSportCover() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSportCover());
        }
        stmt.bindDouble(14, value.getSportScore());
        stmt.bindLong(15, value.getSportState());
        stmt.bindLong(16, value.getSportType());
        if (value.getStudentNo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStudentNo());
        }
        if (value.getTotalDistance() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTotalDistance());
        }
        stmt.bindLong(19, value.getTotalTime());
        if (value.getTraces() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTraces());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEndTime());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUserName());
        }
        if (value.getGroupRuleId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getGroupRuleId());
        }
        if (value.getMix() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMix());
        }
        // Position 27 sets localId to its current value, so the row keeps its key.
        stmt.bindLong(27, value.getLocalId());
        // Position 28 selects the row to change. Binding the same localId as position 27 means an
        // update never moves a record to a different key; a record with localId 7 updates only the
        // row whose localId is 7.
        stmt.bindLong(28, value.getLocalId());
      }
    };
  }

  /**
   * Suspending insert. CoroutinesRoom.execute is called with inTransaction set to true, so Room
   * runs the Callable on its transaction executor, and the caller resumes through the continuation
   * once the insert commits or throws.
   */
  @Override
  public Object insertOne(final SportUserRecord record,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Opens the transaction that makes the insert atomic; it has to be matched by
        // endTransaction in the finally block.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSportUserRecord.insert(record);
          // Marks the transaction to commit; without this call, endTransaction rolls the insert
          // back. If insert throws, this line is skipped and the insert is undone.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always runs, so the transaction is closed whether the insert succeeded or threw.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking delete by localId, run in the caller's thread. assertNotSuspendingTransaction makes
   * Room reject a call made from within a suspending transaction on this thread; the delete itself
   * is wrapped in its own transaction.
   */
  @Override
  public void delete(final SportUserRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is discarded here, so a caller cannot
      // tell whether a row was actually removed.
      __deletionAdapterOfSportUserRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking update keyed on the record's localId, with the same thread check and transaction
   * wrapper as delete. A record whose localId matches no row leaves the table unchanged.
   */
  @Override
  public void update(final SportUserRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE with all 28 bound values; as with delete, the affected-row count from
      // handle is dropped.
      __updateAdapterOfSportUserRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Pages through every row of the table. A DataSource.Factory is built around one prepared query
   * and turned into a PagingSource with asPagingSourceFactory().invoke(), so this call returns one
   * source tied to that query.
   */
  @Override
  public PagingSource<Integer, SportUserRecord> getAll() {
    // Every column is named and aliased explicitly, so the cursor column names match the names
    // looked up in convertRows. There is no ORDER BY, so the order of rows across pages is
    // whatever SQLite returns.
    final String _sql = "SELECT  `running_data`.`id` AS `id`, `running_data`.`college` AS `college`, `running_data`.`collegeName` AS `collegeName`, `running_data`.`distance` AS `distance`, `running_data`.`createTime` AS `createTime`, `running_data`.`feet` AS `feet`, `running_data`.`gender` AS `gender`, `running_data`.`minkm` AS `minkm`, `running_data`.`ruleId` AS `ruleId`, `running_data`.`ruleName` AS `ruleName`, `running_data`.`schoolId` AS `schoolId`, `running_data`.`schoolName` AS `schoolName`, `running_data`.`sportCover` AS `sportCover`, `running_data`.`sportScore` AS `sportScore`, `running_data`.`sportState` AS `sportState`, `running_data`.`sportType` AS `sportType`, `running_data`.`studentNo` AS `studentNo`, `running_data`.`totalDistance` AS `totalDistance`, `running_data`.`totalTime` AS `totalTime`, `running_data`.`traces` AS `traces`, `running_data`.`startTime` AS `startTime`, `running_data`.`endTime` AS `endTime`, `running_data`.`userId` AS `userId`, `running_data`.`userName` AS `userName`, `running_data`.`groupRuleId` AS `groupRuleId`, `running_data`.`mix` AS `mix`, `running_data`.`localId` AS `localId` FROM  running_data";
    // The query takes no arguments, hence 0 bound slots in the acquired statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, SportUserRecord>() {
      @NonNull
      @Override
      public LimitOffsetDataSource<SportUserRecord> create() {
        // LimitOffsetDataSource wraps the query with LIMIT and OFFSET for each page and watches
        // the `running_data` table, so a write to that table invalidates the source and paging
        // reloads.
        return new LimitOffsetDataSource<SportUserRecord>(__db, _statement, false, false, "running_data") {
          @Override
          @NonNull
          protected List<SportUserRecord> convertRows(@NonNull Cursor cursor) {
            // Column indexes are looked up once per page, before the row loop;
            // getColumnIndexOrThrow throws if a column is missing from the result, instead of
            // silently reading the wrong one.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfCollege = CursorUtil.getColumnIndexOrThrow(cursor, "college");
            final int _cursorIndexOfCollegeName = CursorUtil.getColumnIndexOrThrow(cursor, "collegeName");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            final int _cursorIndexOfFeet = CursorUtil.getColumnIndexOrThrow(cursor, "feet");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            final int _cursorIndexOfMinkm = CursorUtil.getColumnIndexOrThrow(cursor, "minkm");
            final int _cursorIndexOfRuleId = CursorUtil.getColumnIndexOrThrow(cursor, "ruleId");
            final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(cursor, "ruleName");
            final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(cursor, "schoolId");
            final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(cursor, "schoolName");
            final int _cursorIndexOfSportCover = CursorUtil.getColumnIndexOrThrow(cursor, "sportCover");
            final int _cursorIndexOfSportScore = CursorUtil.getColumnIndexOrThrow(cursor, "sportScore");
            final int _cursorIndexOfSportState = CursorUtil.getColumnIndexOrThrow(cursor, "sportState");
            final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(cursor, "sportType");
            final int _cursorIndexOfStudentNo = CursorUtil.getColumnIndexOrThrow(cursor, "studentNo");
            final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(cursor, "totalDistance");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(cursor, "totalTime");
            final int _cursorIndexOfTraces = CursorUtil.getColumnIndexOrThrow(cursor, "traces");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            final int _cursorIndexOfGroupRuleId = CursorUtil.getColumnIndexOrThrow(cursor, "groupRuleId");
            final int _cursorIndexOfMix = CursorUtil.getColumnIndexOrThrow(cursor, "mix");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            // cursor.getCount() presizes the list to the number of rows in this page.
            final List<SportUserRecord> _result = new ArrayList<SportUserRecord>(cursor.getCount());
            // Reads every remaining row of the page; an empty page ends the loop at once and
            // yields an empty list.
            while(cursor.moveToNext()) {
              final SportUserRecord _item;
              // A fresh record is built for each row and filled through setters, so no record is
              // shared between rows or pages.
              _item = new SportUserRecord();
              final String _tmpId;
              // A SQL NULL in a text column becomes a null String; this isNull-then-getString
              // pattern repeats for every text column below.
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final String _tmpCollege;
              if (cursor.isNull(_cursorIndexOfCollege)) {
                _tmpCollege = null;
              } else {
                _tmpCollege = cursor.getString(_cursorIndexOfCollege);
              }
              _item.setCollege(_tmpCollege);
              final String _tmpCollegeName;
              if (cursor.isNull(_cursorIndexOfCollegeName)) {
                _tmpCollegeName = null;
              } else {
                _tmpCollegeName = cursor.getString(_cursorIndexOfCollegeName);
              }
              _item.setCollegeName(_tmpCollegeName);
              final String _tmpDistance;
              if (cursor.isNull(_cursorIndexOfDistance)) {
                _tmpDistance = null;
              } else {
                _tmpDistance = cursor.getString(_cursorIndexOfDistance);
              }
              _item.setDistance(_tmpDistance);
              final String _tmpCreateTime;
              if (cursor.isNull(_cursorIndexOfCreateTime)) {
                _tmpCreateTime = null;
              } else {
                _tmpCreateTime = cursor.getString(_cursorIndexOfCreateTime);
              }
              _item.setCreateTime(_tmpCreateTime);
              // feet, gender, sportState and sportType are read as ints and totalTime and localId
              // as longs, matching the binds used when writing.
              _item.setFeet(cursor.getInt(_cursorIndexOfFeet));
              _item.setGender(cursor.getInt(_cursorIndexOfGender));
              final String _tmpMinkm;
              if (cursor.isNull(_cursorIndexOfMinkm)) {
                _tmpMinkm = null;
              } else {
                _tmpMinkm = cursor.getString(_cursorIndexOfMinkm);
              }
              _item.setMinkm(_tmpMinkm);
              final String _tmpRuleId;
              if (cursor.isNull(_cursorIndexOfRuleId)) {
                _tmpRuleId = null;
              } else {
                _tmpRuleId = cursor.getString(_cursorIndexOfRuleId);
              }
              _item.setRuleId(_tmpRuleId);
              final String _tmpRuleName;
              if (cursor.isNull(_cursorIndexOfRuleName)) {
                _tmpRuleName = null;
              } else {
                _tmpRuleName = cursor.getString(_cursorIndexOfRuleName);
              }
              _item.setRuleName(_tmpRuleName);
              final String _tmpSchoolId;
              if (cursor.isNull(_cursorIndexOfSchoolId)) {
                _tmpSchoolId = null;
              } else {
                _tmpSchoolId = cursor.getString(_cursorIndexOfSchoolId);
              }
              _item.setSchoolId(_tmpSchoolId);
              final String _tmpSchoolName;
              if (cursor.isNull(_cursorIndexOfSchoolName)) {
                _tmpSchoolName = null;
              } else {
                _tmpSchoolName = cursor.getString(_cursorIndexOfSchoolName);
              }
              _item.setSchoolName(_tmpSchoolName);
              final String _tmpSportCover;
              if (cursor.isNull(_cursorIndexOfSportCover)) {
                _tmpSportCover = null;
              } else {
                _tmpSportCover = cursor.getString(_cursorIndexOfSportCover);
              }
              _item.setSportCover(_tmpSportCover);
              // sportScore is read back as a double, matching bindDouble in the write adapters.
              _item.setSportScore(cursor.getDouble(_cursorIndexOfSportScore));
              _item.setSportState(cursor.getInt(_cursorIndexOfSportState));
              _item.setSportType(cursor.getInt(_cursorIndexOfSportType));
              final String _tmpStudentNo;
              if (cursor.isNull(_cursorIndexOfStudentNo)) {
                _tmpStudentNo = null;
              } else {
                _tmpStudentNo = cursor.getString(_cursorIndexOfStudentNo);
              }
              _item.setStudentNo(_tmpStudentNo);
              final String _tmpTotalDistance;
              if (cursor.isNull(_cursorIndexOfTotalDistance)) {
                _tmpTotalDistance = null;
              } else {
                _tmpTotalDistance = cursor.getString(_cursorIndexOfTotalDistance);
              }
              _item.setTotalDistance(_tmpTotalDistance);
              _item.setTotalTime(cursor.getLong(_cursorIndexOfTotalTime));
              final String _tmpTraces;
              if (cursor.isNull(_cursorIndexOfTraces)) {
                _tmpTraces = null;
              } else {
                _tmpTraces = cursor.getString(_cursorIndexOfTraces);
              }
              _item.setTraces(_tmpTraces);
              final String _tmpStartTime;
              if (cursor.isNull(_cursorIndexOfStartTime)) {
                _tmpStartTime = null;
              } else {
                _tmpStartTime = cursor.getString(_cursorIndexOfStartTime);
              }
              _item.setStartTime(_tmpStartTime);
              final String _tmpEndTime;
              if (cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = cursor.getString(_cursorIndexOfEndTime);
              }
              _item.setEndTime(_tmpEndTime);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpUserName;
              if (cursor.isNull(_cursorIndexOfUserName)) {
                _tmpUserName = null;
              } else {
                _tmpUserName = cursor.getString(_cursorIndexOfUserName);
              }
              _item.setUserName(_tmpUserName);
              final String _tmpGroupRuleId;
              if (cursor.isNull(_cursorIndexOfGroupRuleId)) {
                _tmpGroupRuleId = null;
              } else {
                _tmpGroupRuleId = cursor.getString(_cursorIndexOfGroupRuleId);
              }
              _item.setGroupRuleId(_tmpGroupRuleId);
              final String _tmpMix;
              if (cursor.isNull(_cursorIndexOfMix)) {
                _tmpMix = null;
              } else {
                _tmpMix = cursor.getString(_cursorIndexOfMix);
              }
              _item.setMix(_tmpMix);
              // localId is read last, so each record comes back with the key that delete and
              // update later use to find its row.
              _item.setLocalId(cursor.getLong(_cursorIndexOfLocalId));
              // Records are appended in cursor order, so the list keeps the row order of the page.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  /**
   * Pages through the rows of one user for one sport type. It builds the query and binds both
   * arguments immediately, then wraps the statement in the same paging setup as getAll.
   */
  @Override
  public PagingSource<Integer, SportUserRecord> getRecordForUser(final String userId,
      final int sportType) {
    // select * works with the name-based mapping below, because every lookup goes by column name
    // rather than position.
    final String _sql = "select * from running_data where userId =? AND sportType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null userId is bound as NULL; in SQL, `userId = NULL` is never true, so that case yields
    // no rows at all.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // sportType goes into slot 2 as a long; a user with records of types 1 and 2 asked for type 2
    // gets only the type-2 rows.
    _statement.bindLong(_argIndex, sportType);
    return new DataSource.Factory<Integer, SportUserRecord>() {
      @NonNull
      @Override
      public LimitOffsetDataSource<SportUserRecord> create() {
        // The same statement object, with its arguments already bound, is used for every page this
        // source loads; the table name again ties invalidation to writes on `running_data`.
        return new LimitOffsetDataSource<SportUserRecord>(__db, _statement, false, false, "running_data") {
          @Override
          @NonNull
          protected List<SportUserRecord> convertRows(@NonNull Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfCollege = CursorUtil.getColumnIndexOrThrow(cursor, "college");
            final int _cursorIndexOfCollegeName = CursorUtil.getColumnIndexOrThrow(cursor, "collegeName");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            final int _cursorIndexOfFeet = CursorUtil.getColumnIndexOrThrow(cursor, "feet");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            final int _cursorIndexOfMinkm = CursorUtil.getColumnIndexOrThrow(cursor, "minkm");
            final int _cursorIndexOfRuleId = CursorUtil.getColumnIndexOrThrow(cursor, "ruleId");
            final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(cursor, "ruleName");
            final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(cursor, "schoolId");
            final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(cursor, "schoolName");
            final int _cursorIndexOfSportCover = CursorUtil.getColumnIndexOrThrow(cursor, "sportCover");
            final int _cursorIndexOfSportScore = CursorUtil.getColumnIndexOrThrow(cursor, "sportScore");
            final int _cursorIndexOfSportState = CursorUtil.getColumnIndexOrThrow(cursor, "sportState");
            final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(cursor, "sportType");
            final int _cursorIndexOfStudentNo = CursorUtil.getColumnIndexOrThrow(cursor, "studentNo");
            final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(cursor, "totalDistance");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(cursor, "totalTime");
            final int _cursorIndexOfTraces = CursorUtil.getColumnIndexOrThrow(cursor, "traces");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            final int _cursorIndexOfGroupRuleId = CursorUtil.getColumnIndexOrThrow(cursor, "groupRuleId");
            final int _cursorIndexOfMix = CursorUtil.getColumnIndexOrThrow(cursor, "mix");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            // Presized to this page's row count, as in getAll.
            final List<SportUserRecord> _result = new ArrayList<SportUserRecord>(cursor.getCount());
            // Each row becomes one record, and rows whose userId or sportType differ never reach
            // here because the WHERE clause filters them out.
            while(cursor.moveToNext()) {
              final SportUserRecord _item;
              _item = new SportUserRecord();
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final String _tmpCollege;
              if (cursor.isNull(_cursorIndexOfCollege)) {
                _tmpCollege = null;
              } else {
                _tmpCollege = cursor.getString(_cursorIndexOfCollege);
              }
              _item.setCollege(_tmpCollege);
              final String _tmpCollegeName;
              if (cursor.isNull(_cursorIndexOfCollegeName)) {
                _tmpCollegeName = null;
              } else {
                _tmpCollegeName = cursor.getString(_cursorIndexOfCollegeName);
              }
              _item.setCollegeName(_tmpCollegeName);
              final String _tmpDistance;
              if (cursor.isNull(_cursorIndexOfDistance)) {
                _tmpDistance = null;
              } else {
                _tmpDistance = cursor.getString(_cursorIndexOfDistance);
              }
              _item.setDistance(_tmpDistance);
              final String _tmpCreateTime;
              if (cursor.isNull(_cursorIndexOfCreateTime)) {
                _tmpCreateTime = null;
              } else {
                _tmpCreateTime = cursor.getString(_cursorIndexOfCreateTime);
              }
              _item.setCreateTime(_tmpCreateTime);
              _item.setFeet(cursor.getInt(_cursorIndexOfFeet));
              _item.setGender(cursor.getInt(_cursorIndexOfGender));
              final String _tmpMinkm;
              if (cursor.isNull(_cursorIndexOfMinkm)) {
                _tmpMinkm = null;
              } else {
                _tmpMinkm = cursor.getString(_cursorIndexOfMinkm);
              }
              _item.setMinkm(_tmpMinkm);
              final String _tmpRuleId;
              if (cursor.isNull(_cursorIndexOfRuleId)) {
                _tmpRuleId = null;
              } else {
                _tmpRuleId = cursor.getString(_cursorIndexOfRuleId);
              }
              _item.setRuleId(_tmpRuleId);
              final String _tmpRuleName;
              if (cursor.isNull(_cursorIndexOfRuleName)) {
                _tmpRuleName = null;
              } else {
                _tmpRuleName = cursor.getString(_cursorIndexOfRuleName);
              }
              _item.setRuleName(_tmpRuleName);
              final String _tmpSchoolId;
              if (cursor.isNull(_cursorIndexOfSchoolId)) {
                _tmpSchoolId = null;
              } else {
                _tmpSchoolId = cursor.getString(_cursorIndexOfSchoolId);
              }
              _item.setSchoolId(_tmpSchoolId);
              final String _tmpSchoolName;
              if (cursor.isNull(_cursorIndexOfSchoolName)) {
                _tmpSchoolName = null;
              } else {
                _tmpSchoolName = cursor.getString(_cursorIndexOfSchoolName);
              }
              _item.setSchoolName(_tmpSchoolName);
              final String _tmpSportCover;
              if (cursor.isNull(_cursorIndexOfSportCover)) {
                _tmpSportCover = null;
              } else {
                _tmpSportCover = cursor.getString(_cursorIndexOfSportCover);
              }
              _item.setSportCover(_tmpSportCover);
              _item.setSportScore(cursor.getDouble(_cursorIndexOfSportScore));
              _item.setSportState(cursor.getInt(_cursorIndexOfSportState));
              _item.setSportType(cursor.getInt(_cursorIndexOfSportType));
              final String _tmpStudentNo;
              if (cursor.isNull(_cursorIndexOfStudentNo)) {
                _tmpStudentNo = null;
              } else {
                _tmpStudentNo = cursor.getString(_cursorIndexOfStudentNo);
              }
              _item.setStudentNo(_tmpStudentNo);
              final String _tmpTotalDistance;
              if (cursor.isNull(_cursorIndexOfTotalDistance)) {
                _tmpTotalDistance = null;
              } else {
                _tmpTotalDistance = cursor.getString(_cursorIndexOfTotalDistance);
              }
              _item.setTotalDistance(_tmpTotalDistance);
              _item.setTotalTime(cursor.getLong(_cursorIndexOfTotalTime));
              final String _tmpTraces;
              if (cursor.isNull(_cursorIndexOfTraces)) {
                _tmpTraces = null;
              } else {
                _tmpTraces = cursor.getString(_cursorIndexOfTraces);
              }
              _item.setTraces(_tmpTraces);
              final String _tmpStartTime;
              if (cursor.isNull(_cursorIndexOfStartTime)) {
                _tmpStartTime = null;
              } else {
                _tmpStartTime = cursor.getString(_cursorIndexOfStartTime);
              }
              _item.setStartTime(_tmpStartTime);
              final String _tmpEndTime;
              if (cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = cursor.getString(_cursorIndexOfEndTime);
              }
              _item.setEndTime(_tmpEndTime);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpUserName;
              if (cursor.isNull(_cursorIndexOfUserName)) {
                _tmpUserName = null;
              } else {
                _tmpUserName = cursor.getString(_cursorIndexOfUserName);
              }
              _item.setUserName(_tmpUserName);
              final String _tmpGroupRuleId;
              if (cursor.isNull(_cursorIndexOfGroupRuleId)) {
                _tmpGroupRuleId = null;
              } else {
                _tmpGroupRuleId = cursor.getString(_cursorIndexOfGroupRuleId);
              }
              _item.setGroupRuleId(_tmpGroupRuleId);
              final String _tmpMix;
              if (cursor.isNull(_cursorIndexOfMix)) {
                _tmpMix = null;
              } else {
                _tmpMix = cursor.getString(_cursorIndexOfMix);
              }
              _item.setMix(_tmpMix);
              // localId is set last, matching the getAll mapping.
              _item.setLocalId(cursor.getLong(_cursorIndexOfLocalId));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  /**
   * Blocking lookup of one record by localId. It runs on the caller's thread and returns null when
   * no row matches.
   */
  @Override
  public SportUserRecord getRecordForId(final String localId) {
    // The localId argument is a String here, while the write adapters bind localId as a long; the
    // value is bound with bindString.
    final String _sql = "select * from running_data where localId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null localId is bound as NULL, which matches no row, so the method returns null.
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    // Rejects a call made from inside a suspending transaction on this thread before any query
    // runs.
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the statement immediately and returns an open cursor; the finally block
    // below owns closing it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All column indexes are resolved before reading, and a missing column throws here instead
      // of giving a partly filled record.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCollege = CursorUtil.getColumnIndexOrThrow(_cursor, "college");
      final int _cursorIndexOfCollegeName = CursorUtil.getColumnIndexOrThrow(_cursor, "collegeName");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfFeet = CursorUtil.getColumnIndexOrThrow(_cursor, "feet");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfMinkm = CursorUtil.getColumnIndexOrThrow(_cursor, "minkm");
      final int _cursorIndexOfRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleId");
      final int _cursorIndexOfRuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ruleName");
      final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolId");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
      final int _cursorIndexOfSportCover = CursorUtil.getColumnIndexOrThrow(_cursor, "sportCover");
      final int _cursorIndexOfSportScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sportScore");
      final int _cursorIndexOfSportState = CursorUtil.getColumnIndexOrThrow(_cursor, "sportState");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sportType");
      final int _cursorIndexOfStudentNo = CursorUtil.getColumnIndexOrThrow(_cursor, "studentNo");
      final int _cursorIndexOfTotalDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDistance");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfTraces = CursorUtil.getColumnIndexOrThrow(_cursor, "traces");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfGroupRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupRuleId");
      final int _cursorIndexOfMix = CursorUtil.getColumnIndexOrThrow(_cursor, "mix");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final SportUserRecord _result;
      // Only the first row is read; if several rows shared the same localId, the rest would be
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new SportUserRecord();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpCollege;
        if (_cursor.isNull(_cursorIndexOfCollege)) {
          _tmpCollege = null;
        } else {
          _tmpCollege = _cursor.getString(_cursorIndexOfCollege);
        }
        _result.setCollege(_tmpCollege);
        final String _tmpCollegeName;
        if (_cursor.isNull(_cursorIndexOfCollegeName)) {
          _tmpCollegeName = null;
        } else {
          _tmpCollegeName = _cursor.getString(_cursorIndexOfCollegeName);
        }
        _result.setCollegeName(_tmpCollegeName);
        final String _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
        }
        _result.setDistance(_tmpDistance);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        // Primitive columns are read with no null check, the same as in the paging mappers.
        _result.setFeet(_cursor.getInt(_cursorIndexOfFeet));
        _result.setGender(_cursor.getInt(_cursorIndexOfGender));
        final String _tmpMinkm;
        if (_cursor.isNull(_cursorIndexOfMinkm)) {
          _tmpMinkm = null;
        } else {
          _tmpMinkm = _cursor.getString(_cursorIndexOfMinkm);
        }
        _result.setMinkm(_tmpMinkm);
        final String _tmpRuleId;
        if (_cursor.isNull(_cursorIndexOfRuleId)) {
          _tmpRuleId = null;
        } else {
          _tmpRuleId = _cursor.getString(_cursorIndexOfRuleId);
        }
        _result.setRuleId(_tmpRuleId);
        final String _tmpRuleName;
        if (_cursor.isNull(_cursorIndexOfRuleName)) {
          _tmpRuleName = null;
        } else {
          _tmpRuleName = _cursor.getString(_cursorIndexOfRuleName);
        }
        _result.setRuleName(_tmpRuleName);
        final String _tmpSchoolId;
        if (_cursor.isNull(_cursorIndexOfSchoolId)) {
          _tmpSchoolId = null;
        } else {
          _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
        }
        _result.setSchoolId(_tmpSchoolId);
        final String _tmpSchoolName;
        if (_cursor.isNull(_cursorIndexOfSchoolName)) {
          _tmpSchoolName = null;
        } else {
          _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        }
        _result.setSchoolName(_tmpSchoolName);
        final String _tmpSportCover;
        if (_cursor.isNull(_cursorIndexOfSportCover)) {
          _tmpSportCover = null;
        } else {
          _tmpSportCover = _cursor.getString(_cursorIndexOfSportCover);
        }
        _result.setSportCover(_tmpSportCover);
        _result.setSportScore(_cursor.getDouble(_cursorIndexOfSportScore));
        _result.setSportState(_cursor.getInt(_cursorIndexOfSportState));
        _result.setSportType(_cursor.getInt(_cursorIndexOfSportType));
        final String _tmpStudentNo;
        if (_cursor.isNull(_cursorIndexOfStudentNo)) {
          _tmpStudentNo = null;
        } else {
          _tmpStudentNo = _cursor.getString(_cursorIndexOfStudentNo);
        }
        _result.setStudentNo(_tmpStudentNo);
        final String _tmpTotalDistance;
        if (_cursor.isNull(_cursorIndexOfTotalDistance)) {
          _tmpTotalDistance = null;
        } else {
          _tmpTotalDistance = _cursor.getString(_cursorIndexOfTotalDistance);
        }
        _result.setTotalDistance(_tmpTotalDistance);
        _result.setTotalTime(_cursor.getLong(_cursorIndexOfTotalTime));
        final String _tmpTraces;
        if (_cursor.isNull(_cursorIndexOfTraces)) {
          _tmpTraces = null;
        } else {
          _tmpTraces = _cursor.getString(_cursorIndexOfTraces);
        }
        _result.setTraces(_tmpTraces);
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        _result.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _result.setEndTime(_tmpEndTime);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final String _tmpGroupRuleId;
        if (_cursor.isNull(_cursorIndexOfGroupRuleId)) {
          _tmpGroupRuleId = null;
        } else {
          _tmpGroupRuleId = _cursor.getString(_cursorIndexOfGroupRuleId);
        }
        _result.setGroupRuleId(_tmpGroupRuleId);
        final String _tmpMix;
        if (_cursor.isNull(_cursorIndexOfMix)) {
          _tmpMix = null;
        } else {
          _tmpMix = _cursor.getString(_cursorIndexOfMix);
        }
        _result.setMix(_tmpMix);
        // localId is copied back so the returned record can be passed straight to update or
        // delete.
        _result.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
      } else {
        // With no matching row, the result is null rather than an empty record.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released back to Room's pool on every path,
      // including when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every row whose localId is in the list, in one statement and one transaction. The SQL
   * is built per call because the number of placeholders depends on the list's size.
   */
  @Override
  public void deleteByIds(final List<Long> localIds) {
    // The thread check runs before the SQL is built, so a call from inside a suspending
    // transaction fails before any statement is compiled.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE  FROM running_data where localId IN (");
    // Calling size() means a null list throws here, before any SQL runs.
    final int _inputSize = localIds.size();
    // Appends one placeholder per id, comma-separated; three ids produce `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled against the database directly, not through an adapter, because the SQL text changes
    // with the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Arguments are bound in list order starting at position 1, matching the placeholder order.
    for (Long _item : localIds) {
      // A null entry is bound as NULL, and since `localId IN (NULL)` never matches, that entry
      // deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      // Moves to the next placeholder; after the loop the index equals the list size plus 1.
      _argIndex ++;
    }
    // The transaction makes the multi-row delete all or nothing: if executeUpdateDelete throws, no
    // row is removed.
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is not passed back to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list, as every column here maps to a String, int, long or double and needs no
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
