/*
 * Checks the Room chat database against a real SQLite file under Robolectric: its schema is
 * created, checked on reopen and rejected when altered, and DAO calls for polls, channel queries,
 * threads and attachments round-trip, replace, delete and emit. Where no DAO insert exists, rows
 * go in through raw SQL, with insertRow filling every unnamed NOT NULL column. reopenAfter closes
 * Room, edits the file with the platform's SQLite and builds Room again on the same file, which is
 * how the schema checks are reached.
 */
package io.getstream.chat.android.client.internal.offline.repository.database.internal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import io.getstream.chat.android.client.internal.offline.repository.domain.message.attachment.internal.AttachmentEntity
import io.getstream.chat.android.client.internal.offline.repository.domain.message.attachment.internal.UploadStateEntity
import io.getstream.chat.android.client.internal.offline.repository.domain.message.internal.AnswerEntity
import io.getstream.chat.android.client.internal.offline.repository.domain.message.internal.OptionEntity
import io.getstream.chat.android.client.internal.offline.repository.domain.message.internal.PollEntity
import io.getstream.chat.android.client.internal.offline.repository.domain.queryChannels.internal.QueryChannelsEntity
import io.getstream.chat.android.client.internal.offline.repository.domain.threads.internal.ThreadEntity
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.querysort.QuerySorter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ChatDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val name = "stream_chat_test.db"
    private lateinit var db: ChatDatabase

    @Before
    fun open() {
        // Deleting the file first means each test starts without rows or a schema from an earlier
        // run.
        context.deleteDatabase(name)
        db = build()
    }

    @After
    fun close() = db.close()

    /**
     * The same name every time, so building again reopens the file the earlier instance wrote.
     */
    private fun build(): ChatDatabase = Room.databaseBuilder(context, ChatDatabase::class.java, name).build()

    /**
     * Reading writableDatabase opens the database, creating or checking its schema on first
     * access.
     */
    private val raw: SupportSQLiteDatabase get() = db.openHelper.writableDatabase

    /** Inserts a row with the given values and an empty value of its type in every other NOT NULL column. */
    private fun insertRow(table: String, values: Map<String, Any>) {
        // A LinkedHashMap keeps keys and values in the same order, so the column list and the
        // bound values below line up.
        val row = LinkedHashMap(values)
        raw.query("PRAGMA table_info(`$table`)").use { c ->
            while (c.moveToNext()) {
                if (c.getInt(3) == 1 && c.getString(1) !in row) row[c.getString(1)] = if (c.getString(2) == "TEXT") "" else 0
            }
        }
        // Values are bound as arguments; only table and column names go into the SQL text.
        raw.execSQL(
            "INSERT INTO `$table` (${row.keys.joinToString { "`$it`" }}) VALUES (${row.keys.joinToString { "?" }})",
            row.values.toTypedArray(),
        )
    }

    private fun count(table: String): Int = raw.query("SELECT COUNT(*) FROM `$table`").use { it.moveToFirst(); it.getInt(0) }

    /**
     * Carries option and answer maps, mixed-type extra data, non-ASCII text and dates with a
     * millisecond part, so reading back an equal entity shows each of them survives storage.
     */
    private fun poll(id: String, name: String = "Lunch?") = PollEntity(
        id, name, "Where to eat",
        listOf(OptionEntity("o1", "Pizza", mapOf("emoji" to "🍕"), mapOf("it" to "Pizza")), OptionEntity("o2", "Sushi", emptyMap())),
        "public", true, 2, false, true, 3, mapOf("o1" to 2, "o2" to 1),
        listOf(mapOf("id" to "v1", "option_id" to "o1")), emptyList(),
        Date(1_700_000_000_123), Date(1_700_000_100_456), false, 1,
        listOf(AnswerEntity("a1", id, "Tacos", Date(1_700_000_050_789), Date(1_700_000_060_000), null, mapOf("es" to "Tacos"))),
        "u1", mapOf("pinned" to true, "weight" to 1.5, "tags" to listOf("food")), mapOf("fr" to "Déjeuner ?"), emptyMap(),
    )

    private fun thread(id: String, cid: String, title: String = "Plans") = ThreadEntity(
        id, cid, "u1", 1, 2, listOf(mapOf("user_id" to "u1"), mapOf("user_id" to "u2")),
        Date(3_000), Date(1_000), Date(2_000), null, title, listOf(mapOf("user_id" to "u2", "last_read" to "2024-01-01T00:00:00.000Z")),
        listOf("r1", "r2"), mapOf("color" to "blue"),
    )

    private fun attachment(id: String, messageId: String, uploadState: UploadStateEntity?) = AttachmentEntity(
        id, messageId, null, null, null, null, null, "https://example.com/$id.mp3", null, "audio/mpeg", 2048,
        "Voice", null, "audio", null, "$id.mp3", null, null, null, null, uploadState, mapOf("duration" to 3.5),
    )

    /**
     * Bypasses the DAO; listOfNotNull leaves the upload-state columns out of the insert when
     * uploadState is null, and extraData is the JSON text of the same map the entity holds.
     */
    private fun insertAttachment(a: AttachmentEntity) = insertRow(
        "attachment_inner_entity",
        listOfNotNull(
            "id" to a.id, "messageId" to a.messageId, "assetUrl" to a.assetUrl!!, "mimeType" to a.mimeType!!,
            "fileSize" to a.fileSize, "title" to a.title!!, "type" to a.type!!, "name" to a.name!!,
            "extraData" to """{"duration":3.5}""",
            a.uploadState?.let { "statusCode" to it.statusCode }, a.uploadState?.errorMessage?.let { "errorMessage" to it },
        ).toMap(),
    )

    /** Opens the database if it is not yet, closes it, runs [statements] on its file outside Room, and builds it again. */
    private fun reopenAfter(vararg statements: String) {
        // Needed before closing: SQLiteDatabase.openDatabase with OPEN_READWRITE does not create a
        // missing file, so Room must have written it first.
        raw.version
        db.close()
        SQLiteDatabase.openDatabase(context.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READWRITE)
            .use { file -> statements.forEach(file::execSQL) }
        db = build()
    }

    @Test
    fun `opens on a file with its schema created and validated, and opens again`() = runBlocking {
        db.pollDao().insertPolls(listOf(poll("p1")))
        assertTrue(context.getDatabasePath(name).isFile)
        reopenAfter()
        assertEquals("Lunch?", db.pollDao().getPoll("p1")?.name)

        // Without Room's identity row the next open compares every table with what the delegate expects.
        reopenAfter("DROP TABLE room_master_table")
        assertEquals("Lunch?", db.pollDao().getPoll("p1")?.name)
    }

    @Test
    fun `a file whose tables differ from the schema fails validation`() {
        // Dropping an index as well makes that comparison fail, on stream_chat_user.
        reopenAfter("DROP TABLE room_master_table", "DROP INDEX index_stream_chat_user_name")
        // The failure surfaces on the first DAO call, since Room opens the file lazily;
        // runBlocking sits inside the lambda so assertThrows sees the exception.
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { db.pollDao().getPoll("p1") } }
        assertTrue(error.message, error.message!!.contains("stream_chat_user"))
    }

    @Test
    fun `polls are inserted, read back whole and deleted`() = runBlocking {
        val dao = db.pollDao()
        dao.insertPolls(listOf(poll("p1"), poll("p2")))

        val read = dao.getPoll("p1")!!
        val expected = poll("p1")
        // Everything but the answers is compared by equals on the whole entity; the one answer is
        // compared field by field below.
        assertEquals(expected.copy(answers = read.answers), read)
        val (answer) = read.answers
        with(expected.answers.single()) {
            assertEquals(listOf(id, pollId, text, createdAt, updatedAt, userId, textI18n),
                listOf(answer.id, answer.pollId, answer.text, answer.createdAt, answer.updatedAt, answer.userId, answer.textI18n))
        }

        dao.deletePoll("p1")
        assertNull(dao.getPoll("p1"))
        assertNotNull(dao.getPoll("p2"))
    }

    @Test
    fun `a channel query is inserted, selected by id and all cleared`() = runBlocking {
        val dao = db.queryChannelsDao()
        val query = QueryChannelsEntity(
            "messaging:abc", FilterObject(), QuerySorter(), listOf("messaging:a", "messaging:b"),
            "team", mapOf("team" to "red", "members" to listOf("u1")), null, "home",
        )
        dao.insert(query)
        // A second query with another id and no sort, so a null sort must survive the round trip.
        dao.insert(query.copy(id = "messaging:def", querySort = null))

        val read = dao.select("messaging:abc")!!
        assertNotNull(read.querySort)
        // Filter and sort are taken from the read row, so equals checks the remaining fields; the
        // sort's presence is checked above.
        assertEquals(query.copy(filter = read.filter, querySort = read.querySort), read)
        val unsorted = dao.select("messaging:def")!!
        assertEquals(query.copy(id = "messaging:def", filter = unsorted.filter, querySort = null), unsorted)

        dao.deleteAll()
        assertNull(dao.select("messaging:abc"))
        assertNull(dao.select("messaging:def"))
    }

    @Test
    fun `threads are inserted, selected one and many, deleted by channel`() = runBlocking {
        val dao = db.threadDao()
        dao.insertThreads(listOf(thread("t1", "messaging:a"), thread("t2", "messaging:a")))
        dao.insertThread(thread("t3", "messaging:b").copy(deletedAt = Date(4_000)))

        assertEquals(thread("t1", "messaging:a"), dao.selectThread("t1"))
        // Missing ids are skipped and no order is asserted, so the ids are compared as a set.
        assertEquals(setOf("t1", "t3"), dao.selectThreads(listOf("t1", "t3", "missing")).map { it.parentMessageId }.toSet())

        // Deletes by channel id: t1 and t2 go, t3 stays with its deletedAt.
        dao.deleteThreads("messaging:a")
        assertEquals(listOf(thread("t3", "messaging:b").copy(deletedAt = Date(4_000))), dao.selectThreads(listOf("t1", "t2", "t3")))
        dao.deleteAll()
        assertNull(dao.selectThread("t3"))
    }

    @Test
    fun `attachments of a message are watched as a flow and cleared`() = runBlocking {
        // Attachment rows refer to a message, so the messages go in first; extraData is given as
        // {} rather than the empty string insertRow would fill in.
        insertRow("stream_chat_message", mapOf("id" to "m1", "extraData" to "{}"))
        insertRow("stream_chat_message", mapOf("id" to "m2", "extraData" to "{}"))
        val uploading = attachment("a1", "m1", UploadStateEntity(2, "offline"))
        val done = attachment("a2", "m1", null)
        listOf(uploading, done, attachment("a3", "m2", null)).forEach(::insertAttachment)

        // Unlimited capacity, so the collector never suspends on send while the test waits
        // elsewhere.
        val emissions = Channel<List<AttachmentEntity>>(Channel.UNLIMITED)
        // Collected on Dispatchers.IO, off the runBlocking thread, which stays free to receive.
        val job = launch(Dispatchers.IO) { db.attachmentDao().observeAttachmentsForMessage("m1").collect { emissions.send(it) } }
        // Ten seconds bounds the receives, so a missing emission fails instead of hanging.
        withTimeout(10_000) {
            // The first emission holds the current rows of m1 only; a3 belongs to m2.
            assertEquals(setOf(uploading, done), emissions.receive().toSet())
            // Clearing the table makes the flow emit again, now empty.
            withContext(Dispatchers.IO) { db.attachmentDao().deleteAll() }
            assertEquals(emptyList<AttachmentEntity>(), emissions.receive())
        }
        // runBlocking waits for its children, so the collector must be cancelled for the test to
        // end.
        job.cancel()
        assertEquals(0, count("attachment_inner_entity"))
    }

    @Test
    fun `a missing row reads as null`() = runBlocking {
        assertNull(db.pollDao().getPoll("none"))
        assertNull(db.queryChannelsDao().select("none"))
        assertNull(db.threadDao().selectThread("none"))
        assertEquals(emptyList<ThreadEntity>(), db.threadDao().selectThreads(listOf("none")))
    }

    @Test
    fun `inserting an existing key replaces the row`() = runBlocking {
        db.pollDao().insertPolls(listOf(poll("p1")))
        // Same id, new name: the row is replaced, not added, as the counts below confirm.
        db.pollDao().insertPolls(listOf(poll("p1", name = "Dinner?")))
        assertEquals("Dinner?", db.pollDao().getPoll("p1")?.name)

        db.threadDao().insertThread(thread("t1", "messaging:a"))
        // The bulk insert replaces a row written by the single insert.
        db.threadDao().insertThreads(listOf(thread("t1", "messaging:a", title = "New plans")))
        assertEquals("New plans", db.threadDao().selectThread("t1")?.title)
        assertEquals(listOf(1, 1), listOf(count("stream_chat_poll"), count("stream_chat_thread")))
    }

    @Test
    fun `deleting a parent row deletes the rows that cascade from it`() {
        insertRow("stream_chat_message", mapOf("id" to "m1", "extraData" to "{}"))
        insertAttachment(attachment("a1", "m1", null))
        insertRow("stream_chat_reaction", mapOf("messageId" to "m1", "userId" to "u1", "type" to "like", "id" to 1, "extraData" to "{}"))
        insertRow("stream_chat_channel_config", mapOf("channelType" to "messaging"))
        insertRow("command_inner_entity", mapOf("name" to "giphy", "channelType" to "messaging", "id" to 1))

        // Changing the config's channelType carries over to the command row that refers to it,
        // which then reads "team".
        raw.execSQL("UPDATE stream_chat_channel_config SET channelType = ? WHERE channelType = ?", arrayOf("team", "messaging"))
        raw.query("SELECT channelType FROM command_inner_entity").use { it.moveToFirst(); assertEquals("team", it.getString(0)) }

        // Deleting the message removes its attachment and reaction; deleting the config removes
        // its command.
        raw.execSQL("DELETE FROM stream_chat_message WHERE id = ?", arrayOf("m1"))
        raw.execSQL("DELETE FROM stream_chat_channel_config WHERE channelType = ?", arrayOf("team"))
        assertEquals(listOf(0, 0, 0), listOf(count("attachment_inner_entity"), count("stream_chat_reaction"), count("command_inner_entity")))
    }
}
