// Rest of DispatchFunction (loyalty/qr/cashier/DispatchFunction.kt), line for line with the imports only these
// lines use: kind 0 (another QrPaymentFragment version's view model, its parent fragment's QrViewModel: the built
// QrPaymentFragment takes the activity's), kind 8 (another VoucherBottomSheet version's confirm: the built sheet
// hands the picked voucher to its listener, returns early with none picked and hands itself to dismissListener;
// it has no onVoucherSelected), and copies of library lambdas whose real classes are on the class path: kind 1
// with openZipFileSystem (okio's resource file system), 15 (Compose's saveable holder), 16 (Compose's snapshot
// state observer) and the else (the navigation library's NavHostFragment controller set-up). The other kinds stand
// in the class.

import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.ui.binding.FormBaseBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.loyalty.qr.QrViewModel
import dialogargs.WaitingMbwayDialogArgs
import app.dialog2.VoucherBottomSheet
import holders.LazyHolder
import kotlinx.coroutines.launch
import observers.PendingWork
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.ZipFileSystem
import okio.buffer
import app.flow.emitter.PfmHolder
import zipfs.ClassLoaderHolder
import zipfs.ZipEntryPredicate
import zipfs.ZipEntryRecord
import zipfs.ZipHelper
import zipformat.EocdRecord
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections

            /**
             * Kind 0 gets the QrViewModel through a PfmHolder built on the parent of the target
             * QrPaymentFragment. If the parent is null, or the holder gives back a null view
             * model, the elvis throws "No Parent Fragment", so a null view model is never
             * returned.
             */
            0 -> {
                val qrPaymentFragment = target as QrPaymentFragment
                val parent = qrPaymentFragment.parentFragment
                val viewModel = parent?.let { PfmHolder(it).getViewModel(QrViewModel::class.java) as QrViewModel? } ?: throw Exception("No Parent Fragment")
                return viewModel
            }
            /**
             * Kind 1 turns the target's class loader into a list of (file system, root) pairs.
             * Directory roots reached through "file" URLs are paired with the holder's own file
             * system. Each jar that has a manifest is opened as a zip file system rooted at
             * ClassLoaderHolder.ROOT.
             */
            1 -> {
                val holder = target as ClassLoaderHolder
                val loader = holder.classLoader
                val combined = holder.fileSystem

                // getResources("") lists the loader's roots. Roots whose protocol is not "file"
                // map to null, and mapNotNull drops them.
                val matchedFilesystems = Collections.list(loader.getResources("")).mapNotNull { url ->
                    if (url.protocol == "file") {
                        val dir = File(url.toURI()).toOkioPath()
                        Pair(combined, dir)
                    } else null
                }

                // Each jar on the path is found through its META-INF/MANIFEST.MF entry, so a jar
                // without a manifest is not listed. Any URL that does not start with "jar:file:"
                // is dropped.
                val zipEntries = Collections.list(loader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val urlStr = url.toString()
                    if (urlStr.startsWith("jar:file:")) {
                        // For "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" the search for "!" starts
                        // past "jar:". substring(4, bang) then leaves "file:/a/b.jar", which
                        // URI.create and File turn into the jar's own path. A URL with no "!"
                        // gives null and is skipped.
                        val bang = urlStr.indexOf("!", 6)
                        if (bang == -1) null
                        else {
                            val rawUri = urlStr.substring(4, bang)
                            val zipPath = File(URI.create(rawUri)).toOkioPath()
                            // Opening reads the jar's end records and central directory right
                            // away, so a malformed jar throws IOException out of this kind.
                            // ZipEntryPredicate.INSTANCE decides which entries are kept.
                            val fs = openZipFileSystem(combined, zipPath, ZipEntryPredicate.INSTANCE)
                            Pair(fs, ClassLoaderHolder.ROOT)
                        }
                    } else null
                }

                // In the result, directory roots come before jars, and each group keeps the order
                // the loader returned.
                return matchedFilesystems + zipEntries
            }
            /**
             * Kind 8 hands the sheet's current selectedVoucher, as it stands, to
             * onVoucherSelected. The callback runs before dismiss, so it still sees the sheet
             * showing.
             */
            8 -> {
                val sheet = target as VoucherBottomSheet
                sheet.onVoucherSelected.invoke(sheet.selectedVoucher)
                sheet.dismiss()
                return Unit
            }

            /**
             * Kind 15 saves the holder's value through the holder's own saver. A null value is
             * rejected with IllegalArgumentException instead of being saved.
             */
            15 -> {
                val holder = target as LazyHolder<Any?>
                val saver = holder.saver
                val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                return saver.save(holder, value)
            }

            /**
             * Kind 16 drains invalidations. Under the scopeMaps lock, each map hands every
             * invalidated entry to its onChanged and then clears it. The whole pass repeats while
             * PendingWork.checkPending reports more work.
             */
            16 -> {
                do {
                    val holder = target as PendingWork
                    synchronized(holder.scopeMaps) {
                        // sendingNotifications blocks re-entry. If a pass is already running on
                        // this holder, this round does nothing. The finally resets the flag even
                        // when an onChanged call throws.
                        if (!holder.sendingNotifications) {
                            holder.sendingNotifications = true
                            try {
                                holder.scopeMaps.forEach { scopeMap ->
                                    scopeMap.invalidated.forEach { scopeMap.onChanged(it) }
                                    // The set is cleared only after its forEach ends, so it is not
                                    // changed while it is being iterated.
                                    scopeMap.invalidated.clear()
                                }
                            } finally {
                                holder.sendingNotifications = false
                            }
                        }
                    }
                } while (PendingWork.checkPending(target as PendingWork))
                return Unit
            }

            else -> {
                // The else kind builds a NavHostController for the NavHostFragment in a fixed
                // order: lifecycle owner and view model store, then the dialog and fragment
                // navigators, then saved state, then the graph.
                val navHostFrag = target as NavHostFragment
                val context = navHostFrag.context
                // context is null until the fragment is attached, so building a controller earlier
                // fails here with IllegalStateException.
                checkNotNull(context) { "NavController cannot be created before the fragment is attached" }
                val controller = NavHostController(context)

                controller.setLifecycleOwner(navHostFrag)
                navHostFrag.viewModelStore.let { controller.setViewModelStore(it) }

                controller.navigatorProvider.addNavigator(
                    DialogFragmentNavigator(
                        navHostFrag.requireContext(),
                        navHostFrag.childFragmentManager
                    )
                )

                // An id of 0 or -1 gives the fragment navigator no usable container. In that case
                // destinations go into R.id.nav_host_custom_fragment_container; otherwise they go
                // into the host's own id.
                val frameId = if (navHostFrag.id == 0 || navHostFrag.id == -1) {
                    R.id.nav_host_custom_fragment_container
                } else navHostFrag.id

                controller.navigatorProvider.addNavigator(
                    FragmentNavigator(
                        navHostFrag.requireContext(),
                        navHostFrag.childFragmentManager,
                        frameId
                    )
                )

                // Saved controller state is consumed before a provider is registered under the
                // same key. The restore therefore happens once, and later saves come from this
                // controller through a WaitingMbwayDialogArgs tagged 3.
                navHostFrag.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")?.let {
                    controller.restoreState(it)
                }

                navHostFrag.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState",
                    WaitingMbwayDialogArgs(controller, 3)
                )

                // The saved graph id is written back into navHostFrag.graphId before the graph is
                // chosen below. A recreated fragment therefore inflates the same graph it had
                // before.
                val savedGraphId = navHostFrag.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                savedGraphId?.let {
                    navHostFrag.graphId = it.getInt("android-support-nav:fragment:graphId")
                }

                navHostFrag.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:graphId",
                    WaitingMbwayDialogArgs(navHostFrag, 4)
                )

                // A non-zero graphId is inflated with no start arguments. Otherwise the id and the
                // start-destination bundle come from the fragment arguments. With neither, no
                // graph is set and the controller is returned without one.
                if (navHostFrag.graphId != 0) {
                    val graph = controller.navInflater.inflate(navHostFrag.graphId)
                    controller.setGraph(graph, null)
                } else {
                    val args = navHostFrag.arguments
                    val graphId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (graphId != 0) {
                        val root = controller.navInflater.inflate(graphId)
                        controller.setGraph(root, startArgs)
                    }
                }

                return controller
            }

/**
 * Reads only the zip's end records and its central directory, keeps the entries the predicate
 * accepts, and builds a ZipFileSystem over them. Entry data is read later through fileSystem.
 */
internal fun openZipFileSystem(
    fileSystem: FileSystem,
    zipPath: Path,
    predicate: (ZipEntryRecord) -> Boolean,
): ZipFileSystem {
    val handle = fileSystem.openReadOnly(zipPath)
    val zipFileSystem = try {
        // The end of central directory record is at least 22 bytes long, so the scan starts 22
        // bytes before the end. A shorter file is rejected at once.
        var cursion = handle.size() - 22
        if (cursion < 0L) throw IOException("not a zip: size=${handle.size()}")
        // A comment of up to 65535 bytes may follow the record, so the backward scan covers at
        // most 65536 more bytes. Example: a 100000-byte file starts at 99978 and gives up below
        // 34442.
        val cap = maxOf(cursion - 65536L, 0L)
        var rec: EocdRecord? = null
        var comLen = 0
        // Scan backwards for the end of central directory record.
        do {
            val snk = handle.source(cursion).buffer()
            try {
                // After a matching signature come the disk number, the start disk, the entries on
                // this disk and the total entries. Both counts must agree and both disks must be
                // 0; otherwise the zip is treated as spanned.
                if (0x06054b50 == snk.readIntLe()) {
                    val diskNo = snk.readShortLe().toInt() and 0xffff
                    val startDisk = snk.readShortLe().toInt() and 0xffff
                    val eLow = snk.readShortLe().toLong() and 0xffffL
                    if (eLow != (snk.readShortLe().toLong() and 0xffffL) || diskNo != 0 || startDisk != 0) {
                        throw IOException("unsupported zip: spanned")
                    }
                    // The 4 skipped bytes are the central directory size, which this code does not
                    // need.
                    snk.skip(4)
                    val cdOffset = snk.readIntLe().toLong() and 0xffffffffL
                    comLen = snk.readShortLe().toInt() and 0xffff
                    rec = EocdRecord(eLow, cdOffset, comLen)
                    // Reading comLen bytes checks that the declared comment fits before the end of
                    // the file. If it does not, EOFException ends the whole open instead of the
                    // scan moving on.
                    snk.readUtf8(comLen.toLong())
                }
            } finally {
                snk.close()
            }
            // With no match, the cursor steps back one byte. Stepping below cap ends the scan with
            // IOException.
            if (rec == null) {
                --cursion
                if (cursion < cap) throw IOException("not a zip: end of central directory signature not found")
            }
        } while (rec == null)

        // A zip64 locator may precede the record and replace its counts and offset.
        val locatorOffset = cursion - 20
        // The 20-byte zip64 locator sits directly before the record. When there is no room for it,
        // at offset 0 or below, the plain record stands.
        if (locatorOffset > 0L) {
            handle.source(locatorOffset).buffer().use { locator ->
                if (locator.readIntLe() == 0x07064b50) {
                    val zip64Disk = locator.readIntLe()
                    val zip64Offset = locator.readLongLe()
                    val totalDisks = locator.readIntLe()
                    // Only single-disk archives are accepted, whether described by the locator or
                    // by the zip64 record below.
                    if (totalDisks != 1 || zip64Disk != 0) {
                        throw IOException("unsupported zip: spanned")
                    }
                    handle.source(zip64Offset).buffer().use { zip64 ->
                        val signature = zip64.readIntLe()
                        if (signature != 0x06064b50) {
                            throw IOException(
                                "bad zip: expected " + ZipHelper.toHex(0x06064b50) + " but was " + ZipHelper.toHex(signature)
                            )
                        }
                        // The 12 skipped bytes are the record size (8) and the two version fields
                        // (4).
                        zip64.skip(12)
                        val diskNumber = zip64.readIntLe()
                        val diskWithCentralDir = zip64.readIntLe()
                        val entryCount = zip64.readLongLe()
                        if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDir != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        // The 8 skipped bytes are the central directory size.
                        zip64.skip(8)
                        val cdOffset = zip64.readLongLe()
                        // The zip64 count and offset replace the plain ones, while the comment
                        // length from the plain record is kept.
                        rec = EocdRecord(entryCount, cdOffset, comLen)
                    }
                }
            }
        }
        // rec cannot be null here, because the scan loop above only ends once a record is set.
        val eocd = rec!!

        val entries = ArrayList<ZipEntryRecord>()
        handle.source(eocd.centralDirectoryOffset).buffer().use { snk ->
            val count = eocd.entryCount
            var index = 0L
            while (index < count) {
                val e = ZipHelper.readEntry(snk)
                // A local header at or past the central directory cannot lie in the archive body,
                // so the open fails.
                if (e.localHeaderOffset >= eocd.centralDirectoryOffset)
                    throw IOException("bad zip: local file header offset >= central directory offset")
                // Every entry is read, even one the predicate rejects, so the source stays
                // positioned at the next entry.
                if (predicate(e)) entries.add(e)
                index++
            }
        }
        // The kept entries are turned by ZipHelper.buildIndex into the lookup the ZipFileSystem
        // serves from.
        ZipFileSystem(zipPath, fileSystem, ZipHelper.buildIndex(entries))
    } catch (t: Throwable) {
        // On any failure the handle is closed. An error from that close is attached to the
        // original as suppressed, so the original is the one rethrown.
        try {
            handle.close()
        } catch (closeError: Throwable) {
            t.addSuppressed(closeError)
        }
        throw t
    }
    // By this point the entries are already in memory. A failed close is therefore swallowed, and
    // the built file system is still returned.
    try {
        handle.close()
    } catch (ignored: Throwable) {
        // a failed close after a complete read is ignored
    }
    return zipFileSystem
}
