// The rest of OptionsCallback.kt: its other constructors and the members only they serve, line for line as the
// first commit has them (imports first). They are copies of library internals (a Custom Tabs intent builder, two
// disk caches' editors, a QR code's format reader, a serial executor, a stored-string preference) that nothing in
// the project creates: only OptionsCallback() is called, by CardOptionsPresenter. They go back if a caller is found.

import android.app.ActivityOptions
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import app.browser.ActivityOptionsFactory
import app.browser.ColorSchemeBuilder
import app.browser.LocaleHelper
import app.browser.ShareIdentityHelper
import app.core.PreferenceOwner
import app.diskstore.DiskStore
import app.diskstore.StoreEntry
import app.enums.EnumValues
import app.filecache.CacheEntry
import app.filecache.FileCache
import app.files.FilePath
import app.intents.IntentBundle
import app.io.Closeables
import app.qrerrors.ReadFormatException
import app.qrformat.FormatInfo
import app.qrformat.MaskPattern
import app.qrformat.SymbolVersion
import app.qrgrid.ModuleGrid
import app.tasks.QueuedTask
import app.worker.TaskRunner
import com.google.android.gms.common.internal.Preconditions
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicReference
    /**
     * The kind decides which role this instance plays. Kind 8 starts with two empty lists and
     * active set. Kind 10 prepares a VIEW intent with a color builder and active set, for build.
     * Any other kind gets a lock object, an empty task queue and an empty atomic reference, which
     * enqueue and scheduleNext use.
     */
    constructor(kind: Int, flag: Boolean) {
      when (kind) {
        8 -> {
          owner = Any()
          state = ArrayList<Any?>()
          value = ArrayList<Any?>()
          active = true
        }
        10 -> {
          owner = Intent("android.intent.action.VIEW")
          state = ColorSchemeBuilder()
          active = true
        }
        else -> {
          owner = Any()
          state = ArrayDeque<QueuedTask>()
          value = AtomicReference<Any?>()
        }
      }
    }

    constructor(preferences: PreferenceOwner?, key: String?) {
      state = preferences
      // Rejects a null or empty key, so a constructed instance always has a key for read and
      // write; state is assigned before this check.
      Preconditions.checkNotEmpty(key)
      value = key
    }

    /**
     * Holds one dirty flag per index that dirtyPath can mark, and leaves active false so the
     * editor stays open until complete runs.
     */
    constructor(cache: FileCache, entry: CacheEntry?) {
      value = cache
      owner = entry
      state = BooleanArray(2)
    }

    constructor(cache: DiskStore, entry: StoreEntry) {
      value = cache
      owner = entry
      // A readable entry gets no flag array, so dirtyFile sets a flag only when the entry is not
      // yet readable. Otherwise there is one flag per value the store holds.
      state = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    @Throws(IOException::class)
    fun abort() {
      // Ends the edit through the store's completeEdit with success false.
      DiskStore.completeEdit(value as DiskStore, this, false)
    }

    fun build(): IntentBundle {
      val intent = owner as Intent
      val hasExtra = intent.hasExtra("android.support.customtabs.extra.SESSION")
      // Adds a null session binder only when no session extra exists yet, so an existing session
      // is kept.
      if (!hasExtra) {
        val sessionBundle = Bundle()
        sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null)
        intent.putExtras(sessionBundle)
      }
      intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", active)
      intent.putExtras(Bundle())
      intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
      val sdk = Build.VERSION.SDK_INT
      val language = LocaleHelper.defaultLanguage()
      // The Accept-Language header is added only when the default language is non-empty and the
      // header bundle has none yet, so a value the caller already set wins.
      if (!TextUtils.isEmpty(language)) {
        val headers: Bundle = if (intent.hasExtra("com.android.browser.headers")) {
          intent.getBundleExtra("com.android.browser.headers")!!
        } else {
          Bundle()
        }
        if (!headers.containsKey("Accept-Language")) {
          headers.putString("Accept-Language", language)
          intent.putExtra("com.android.browser.headers", headers)
        }
      }
      // Below SDK 34, value stays as it was, so optionsBundle can be null.
      if (sdk >= 34) {
        if (value as ActivityOptions? == null) {
          value = ActivityOptionsFactory.create()
        }
        ShareIdentityHelper.setEnabled(value as ActivityOptions, false)
      }
      val options = value as ActivityOptions?
      val optionsBundle = options?.toBundle()
      return IntentBundle(22, intent, optionsBundle)
    }

    /**
     * Throws once the editor is closed. It passes the result on only while this editor is still
     * the entry's current one, and closes the editor in either case, so a second call fails.
     */
    fun complete(success: Boolean) {
      val cache = value as FileCache
      synchronized(cache) {
        check(!active) { "editor is closed" }
        if ((owner as CacheEntry).currentEditor == this) {
          FileCache.completeEdit(cache, this, success)
        }
        active = true
      }
    }

    /**
     * Shifts the accumulator left and sets the low bit when the module is set. With active set,
     * the coordinates are swapped, so the same reader works on a transposed grid. Example: bits
     * 0b101 and a set module give 0b1011.
     */
    fun copyBit(x: Int, y: Int, bits: Int): Int {
      val grid = owner as ModuleGrid
      val set = if (active) grid.get(y, x) else grid.get(x, y)
      if (set) {
        return (bits shl 1) or 1
      }
      return bits shl 1
    }

    /**
     * Marks the index dirty and creates an empty file by opening and closing a sink if none
     * exists, so the returned path exists. An index above 1 overruns the two-flag array.
     */
    fun dirtyPath(index: Int): FilePath {
      val cache = value as FileCache
      synchronized(cache) {
        check(!active) { "editor is closed" }
        (state as BooleanArray)[index] = true
        val path = (owner as CacheEntry).dirtyFiles[index] as FilePath
        val fileSystem = cache.fileSystem
        if (!fileSystem.exists(path)) {
          Closeables.closeQuietly(fileSystem.sink(path))
        }
        return path
      }
    }

    fun dirtyFile(): File {
      synchronized(value as DiskStore) {
        val entry = owner as StoreEntry
        // Only the entry's current editor may get its file. The directory is created before the
        // first dirty file is returned.
        if (entry.currentEditor !== this) {
          throw IllegalStateException()
        }
        if (!entry.readable) {
          (state as BooleanArray)[0] = true
        }
        val file = entry.dirtyFiles[0]
        (value as DiskStore).directory.mkdirs()
        return file
      }
    }

    // Returns per slot 1 when it became used, 2 when it became unused, 0 when unchanged; null if nothing changed.
    fun pollChanges(): IntArray? {
      synchronized(this) {
        // Here active means changes are pending. Each seen flag is updated for the next poll. The
        // shared result array is cloned so callers cannot alter it. Example: counts [3, 0] with
        // seen [false, false] give [1, 0].
        if (active) {
          val counts = owner as LongArray
          var index = 0
          for (count in counts) {
            val present = count > 0L
            val seen = state as BooleanArray
            if (present != seen[index]) {
              (value as IntArray)[index] = if (present) 1 else 2
            } else {
              (value as IntArray)[index] = 0
            }
            seen[index] = present
            index++
          }
          active = false
          return (value as IntArray).clone()
        }
      }
      return null
    }

    // Reads both copies of the format bits; retries with the 0x5412 mask applied.
    @Throws(ReadFormatException::class)
    fun readFormatInfo(): FormatInfo {
      val cached = value as FormatInfo?
      if (cached != null) {
        return cached
      }
      // The first copy is 15 bits: indices 0 to 5, then 7 and 8 along one line, then back down the
      // other, skipping index 6. The second copy is 7 bits from the far end of one line and 8 from
      // the far end of the other.
      var secondCopy = 0
      var firstBits = 0
      for (i in 0 until 6) {
        firstBits = copyBit(i, 8, firstBits)
      }
      var firstCopy = copyBit(8, 7, copyBit(8, 8, copyBit(7, 8, firstBits)))
      for (i in 5 downTo 0) {
        firstCopy = copyBit(8, i, firstCopy)
      }
      val size = (owner as ModuleGrid).size
      val stop = size - 7
      for (j in size - 1 downTo stop) {
        secondCopy = copyBit(8, j, secondCopy)
      }
      for (j in size - 8 until size) {
        secondCopy = copyBit(j, 8, secondCopy)
      }
      var info = FormatInfo.decode(firstCopy, secondCopy)
      if (info == null) {
        info = FormatInfo.decode(firstCopy xor 0x5412, secondCopy xor 0x5412)
      }
      // A failed decode stores null, so a later call decodes again instead of returning a cached
      // failure.
      value = info
      if (info == null) {
        throw ReadFormatException.instance()
      }
      return info
    }

    @Throws(ReadFormatException::class)
    fun readVersion(): SymbolVersion {
      val cached = state as SymbolVersion?
      if (cached != null) {
        return cached
      }
      val size = (owner as ModuleGrid).size
      // Example: size 21 gives (21 - 17) / 4 = 1, which is returned without reading bits or
      // caching. Size 45 gives 7, so 18 bits are read from a 6 by 3 block.
      val provisional = (size - 17) / 4
      if (provisional <= 6) {
        return SymbolVersion.forNumber(provisional)
      }
      val end = size - 11
      var secondBits = 0
      var firstBits = 0
      for (i in 5 downTo 0) {
        for (j in size - 9 downTo end) {
          firstBits = copyBit(j, i, firstBits)
        }
      }
      val version = SymbolVersion.decodeBits(firstBits)
      // A decoded version counts only if it matches the grid size, for example 7 * 4 + 17 = 45.
      // Otherwise the same block is read transposed.
      if (version != null && version.number * 4 + 17 == size) {
        state = version
        return version
      }
      for (i in 5 downTo 0) {
        for (j in size - 9 downTo end) {
          secondBits = copyBit(i, j, secondBits)
        }
      }
      val fallback = SymbolVersion.decodeBits(secondBits)
      if (fallback == null || fallback.number * 4 + 17 != size) {
        throw ReadFormatException.instance()
      }
      state = fallback
      return fallback
    }

    fun unmask() {
      // Does nothing until readFormatInfo has stored a result. Then it flips each module that the
      // stored mask index selects.
      if (value as FormatInfo? == null) {
        return
      }
      val mask = EnumValues.ordinals(8)[(value as FormatInfo).maskIndex]
      val grid = owner as ModuleGrid
      val size = grid.size
      for (y in 0 until size) {
        for (x in 0 until size) {
          if (MaskPattern.isMasked(mask, y, x)) {
            grid.flip(x, y)
          }
        }
      }
    }

    @Suppress("UNCHECKED_CAST")
    fun enqueue(runnable: Runnable, executor: Executor) {
      // If a task is already running, the new one waits in the queue. Otherwise active is set and
      // the task is dispatched after the lock is released, so the lock is not held while the
      // executor is called.
      synchronized(owner!!) {
        if (active) {
          (state as ArrayDeque<QueuedTask>).add(QueuedTask(runnable, executor))
          return
        }
        active = true
      }
      dispatch(runnable, executor)
    }

    fun read(): String? {
      // The first call loads the key from preferences into owner. Later calls return that cached
      // value, even a cached null.
      if (!active) {
        active = true
        owner = (state as PreferenceOwner).preferences().getString(value as String, null)
      }
      return owner as String?
    }

    fun write(newValue: String?) {
      // Updates the cache as well. If read has not run yet, its first call reloads from
      // preferences.
      val editor: SharedPreferences.Editor = (state as PreferenceOwner).preferences().edit()
      editor.putString(value as String, newValue)
      editor.apply()
      owner = newValue
    }

    @Suppress("UNCHECKED_CAST")
    fun scheduleNext() {
      val task = synchronized(owner!!) {
        val queue = state as ArrayDeque<QueuedTask>
        // Clearing active on an empty queue lets the next enqueue dispatch directly. Otherwise the
        // head is taken under the lock and dispatched outside it.
        if (queue.isEmpty()) {
          active = false
          return
        }
        queue.remove()
      }
      val executor = task.executor
      dispatch(task.runnable, executor)
    }

    fun dispatch(runnable: Runnable, executor: Executor) {
      // If the executor rejects the wrapper, the next queued task is tried, so active is not left
      // set while the queue still has work.
      val wrapper = TaskRunner(12, this, runnable)
      try {
        executor.execute(wrapper)
      } catch (e: RejectedExecutionException) {
        scheduleNext()
      }
    }

