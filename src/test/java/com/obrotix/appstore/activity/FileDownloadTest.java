/*
 * Drives a file's download from the details screen, with DownloadManager replaced by a shadow that
 * plays the system service. Tests start a download through the button, then set the shadow
 * request's status and sizes by hand while the screen's background poller reads them through
 * query. complete fetches the real file from the stub server, writes it to the destination,
 * reports a quarter and then all of it, and sends the completion broadcast. Every completed or
 * failed download ends with a check that the poller thread stopped and each cursor it got was
 * closed.
 */
package com.obrotix.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obrotix.appstore.StoreTest;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** Download, progress, completion and install, with the test playing the system's download service. */
@Config(shadows = FileDownloadTest.DownloadService.class)
public class FileDownloadTest extends StoreTest {

    /**
     * The download service's answers as the provider gives them: a new download is pending with an
     * unknown size (-1), and a query reads status and sizes as ints (Robolectric's own cursor reads
     * the sizes as 0). Keeps every cursor and the thread that polls.
     */
    @Implements(DownloadManager.class)
    public static class DownloadService extends ShadowDownloadManager {
        /**
         * Static so the test and the shadow share them, and copy-on-write because the poller
         * thread adds cursors while the test thread reads them.
         */
        static final List<Cursor> cursors = new CopyOnWriteArrayList<>();
        /**
         * Set by query when it runs off the main thread, so it names the background thread that
         * polls. It is volatile so the test thread sees the write.
         */
        static volatile Thread poller;

        @Implementation
        @Override
        protected long enqueue(DownloadManager.Request request) {
            ShadowRequest state = Shadow.extract(request);
            state.setStatus(DownloadManager.STATUS_PENDING);
            // A total of -1 means the size is unknown, so the screen's percentage must cope with
            // it until a test sets a real total.
            state.setTotalSize(-1);
            return super.enqueue(request);
        }

        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "status", "bytes_so_far", "total_size"});
            // One row per requested id, holding the values the test last set on that request.
            for (long id : ((ShadowQuery) Shadow.extract(query)).getIds()) {
                ShadowRequest state = Shadow.extract(getRequest(id));
                cursor.addRow(new Object[]{id, state.getStatus(), state.getBytesSoFar(), state.getTotalSize()});
            }
            // Queries made on the main thread are not taken to be the poller.
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                poller = Thread.currentThread();
            }
            cursors.add(cursor);
            return cursor;
        }
    }

    @Before
    public void clearService() {
        DownloadService.cursors.clear();
        DownloadService.poller = null;
        // Each test starts with permission to install packages, and one test withdraws it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
    }

    private static DownloadService service() {
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class));
    }

    private static ShadowDownloadManager.ShadowRequest startDownload(FileDetailsActivity file) {
        click(file.btn_download);
        assertFalse(file.btn_download.isEnabled());
        assertEquals(View.VISIBLE, file.progressBarDownload.getVisibility());
        // The screen's downloadId keys the shadow request, whose fields the test then edits.
        return Shadow.extract(service().getRequest(file.downloadId));
    }

    /** Fetches the file as the service would, then reports it complete. */
    private static void complete(FileDetailsActivity file, ShadowDownloadManager.ShadowRequest download) throws Exception {
        byte[] apk;
        try (InputStream in = new URL(download.getUri().toString()).openStream()) {
            apk = in.readAllBytes();
        }
        File target = new File(download.getDestination().getPath());
        Files.write(target.toPath(), apk);
        // Integer division gives a quarter of the bytes: a 4,000-byte file reports 1,000 of 4,000,
        // which the button shows as 25%.
        download.setBytesSoFar(apk.length / 4);
        download.setTotalSize(apk.length);
        download.setStatus(DownloadManager.STATUS_RUNNING);
        waitUntil(() -> file.btn_download.getText().toString().equals("Downloading 25%"));
        assertEquals(25, file.progressBarDownload.getProgress());
        download.setBytesSoFar(apk.length);
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The poller must stop on the successful status by itself, before the broadcast is sent.
        assertPollerStopped();
        // The broadcast carries the screen's download id, as the system's completion broadcast
        // would.
        file.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, file.downloadId));
        waitUntil(() -> file.btn_download.isEnabled());
    }

    private static void assertPollerStopped() throws InterruptedException {
        DownloadService.poller.join(3000);
        assertFalse("the poller still runs", DownloadService.poller.isAlive());
        for (Cursor cursor : DownloadService.cursors) assertTrue("a cursor was left open", cursor.isClosed());
    }

    private static void assertInstallerStarted(FileDetailsActivity file) {
        Intent install = shadowOf(file).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer receives the download's content URI, built from the download id.
        assertEquals("content://downloads/all_downloads/" + file.downloadId, install.getDataString());
    }

    @Test
    public void aDownloadShowsProgressThenInstallsAndTheButtonInstallsAgain() throws Exception {
        FileDetailsActivity file = FileDetailsActivityTest.open("1");
        ShadowDownloadManager.ShadowRequest download = startDownload(file);
        assertEquals("http://127.0.0.1:8089/downloads/quick-notes.apk", download.getUri().toString());
        // The file is saved under its title with the .apk extension.
        assertTrue(download.getDestination().getPath().endsWith("/Quick Notes.apk"));

        complete(file, download);
        assertEquals("Install", file.btn_download.getText().toString());
        assertEquals(View.INVISIBLE, file.progressBarDownload.getVisibility());
        assertEquals("Quick Notes downloaded", ShadowToast.getTextOfLatestToast());
        assertInstallerStarted(file);

        // After completion, the button installs again instead of downloading anew.
        click(file.btn_download);
        assertInstallerStarted(file);
    }

    @Test
    public void withoutInstallAfterDownloadingADialogOffersTheInstall() throws Exception {
        // File 2 offers a plain download, and after completion a dialog asks before installing.
        FileDetailsActivity file = FileDetailsActivityTest.open("2");
        assertEquals("Download", file.btn_download.getText().toString());
        complete(file, startDownload(file));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertInstallerStarted(file);
    }

    @Test
    public void theInstallWaitsForThePermissionToInstallPackages() throws Exception {
        // Without the install permission, completion sends the user to the unknown-sources setting
        // for this app's package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        FileDetailsActivity file = FileDetailsActivityTest.open("1");
        complete(file, startDownload(file));

        Intent permission = shadowOf(file).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, permission.getAction());
        assertEquals("package:com.obrotix.appstore", permission.getDataString());
    }

    @Test
    public void anOlderInstalledCopyUpdatesAndAFailedDownloadStopsThePoller() throws Exception {
        PackageInfo older = new PackageInfo();
        older.packageName = "com.example.quicknotes";
        // Version code 6 is below the 7 that counts as current in FileDetailsActivityTest, so the
        // button reads Update.
        older.setLongVersionCode(6);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(older);
        FileDetailsActivity file = FileDetailsActivityTest.open("1");
        assertEquals("Update", file.btn_download.getText().toString());
        ShadowDownloadManager.ShadowRequest download = startDownload(file);
        // The poller is known only once the screen has queried off the main thread.
        waitUntil(() -> DownloadService.poller != null);
        download.setBytesSoFar(512);
        download.setStatus(DownloadManager.STATUS_RUNNING);
        int polls = DownloadService.cursors.size();
        // Waits for two more queries after the change so at least one full poll has read the
        // running status, then idles the main looper to apply the update it posted.
        waitUntil(() -> DownloadService.cursors.size() > polls + 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The total is still -1 from enqueue, so 512 bytes shows as 0%.
        assertEquals("Downloading 0%", file.btn_download.getText().toString());
        // A failed status must also end the poller and close its cursors.
        download.setStatus(DownloadManager.STATUS_FAILED);

        assertPollerStopped();
    }
}
