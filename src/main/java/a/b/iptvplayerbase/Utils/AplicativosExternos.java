/*
 * Opens streams in external player apps and, when a player is missing, offers to download and
 * install its APK. Each opening method checks the package with isPackageInstalled and then sends
 * an explicit intent to it. If the package is missing, an install dialog checks the storage write
 * permission. With the permission it downloads at once; without it, it first asks for the
 * permission, either through Dexter in permissionDownload or through ActivityCompat with
 * CODE_REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION. The download methods queue the APK into the
 * public Downloads folder with DownloadManager and register a receiver that starts the package
 * installer when a download completes.
 */
package a.b.iptvplayerbase.Utils;

import a.b.iptvplayerbase.Interfaces.IPlayerListener;
import a.b.iptvplayerbase.PlayerIptv;
import a.b.iptvplayerbase.R;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AplicativosExternos {

    private static final String VLC_URL = "https://apps.example/apk/vlc-%s.apk";
    private static final String FACIL_URL = "https://apps.example/launcher/app.apk";
    private static final String MX_URL = "https://mirror.example/store/MxPlayer.apk";

    /**
     * ABI names that VLC_URL can be built for. baixarEInstalarVLC puts the chosen name where %s
     * stands, so String.format(VLC_URL, "arm64-v8a") ends in "vlc-arm64-v8a.apk".
     */
    private static final ArrayList<String> VLC_AVAIABLE_ABIS = new ArrayList<String>() {{
        add("armeabi-v7a");
        add("x86");
        add("x86_64");
        add("arm64-v8a");
    }};

    private static final String vlcPackage = "org.videolan.vlc";
    private static final String facilPackage = "com.faciliptv.app";
    private static final String mxPlayerProPackage = "com.mxtech.videoplayer.pro";
    private static final String mxPlayerFreePackage = "com.mxtech.videoplayer.ad";


    public static boolean temVlcInstalado(Activity activity) {
        return isPackageInstalled(vlcPackage, activity.getPackageManager());
    }

    /**
     * True when either mxPlayerFreePackage or mxPlayerProPackage is installed, so either edition
     * is enough for abrirStreamNoMxPlayer.
     */
    public static boolean temMxPlayerIntalado(Activity activity) {
        return isPackageInstalled(mxPlayerFreePackage, activity.getPackageManager()) || isPackageInstalled(mxPlayerProPackage, activity.getPackageManager());
    }

    /**
     * Plays urlDoStream in the vlcPackage app when it is installed. Otherwise it shows a dialog
     * that cannot be cancelled and whose only button starts the download path.
     */
    public static void abrirStreamNoVLC(final Activity activity, String nomeDoStream, String urlDoStream
    ) {
        if (AplicativosExternos.isPackageInstalled(vlcPackage, activity.getPackageManager())) {
            Uri uriMP4 = Uri.parse(urlDoStream);
            Intent vlcIntent = new Intent(Intent.ACTION_VIEW);
            vlcIntent.setPackage(vlcPackage);

            // From API 16 the normalizing setter is used, which lower-cases the URI scheme and the
            // MIME type so the target app's intent filters match. Older devices take the separate
            // setData/setType path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                vlcIntent.setDataAndTypeAndNormalize(uriMP4, "video/*");
            } else {
                vlcIntent.setData(uriMP4);
                vlcIntent.setType("video/*");
            }

            // The stream name goes in the "title" extra. The result comes back to the activity's
            // onActivityResult with request code 42.
            vlcIntent.putExtra("title", nomeDoStream);
            activity.startActivityForResult(vlcIntent, 42);
        } else {
            // Skips the dialog when the activity is finishing, because a dialog cannot be attached
            // to a window that is being torn down.
            if (!activity.isFinishing()) {
                new AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.vlc_player))
                        .setMessage(activity.getString(R.string.player_audio_video_not_installed_install_now))
                        .setPositiveButton(activity.getString(R.string.install), (dialog, id) -> {
                            // With the permission already granted the download starts at once.
                            // Otherwise permissionDownload asks for it and downloads only after it
                            // is granted.
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                baixarEInstalarVLC(activity);
                            } else {
                                permissionDownload(activity, vlcPackage);
                            }

                        }).setCancelable(false).show();
            }
        }
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE through Dexter and, once it is granted, dispatches on
     * packageName to the matching download method. A denial, or a package name other than
     * vlcPackage or facilPackage, leads to nothing.
     */
    private static void permissionDownload(final Activity activity, final String packageName) {


        Dexter.withContext(activity)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    // A switch on strings needs compile-time constants in its cases, which the
                    // static final literal fields provide.
                    switch (packageName) {
                        case vlcPackage:
                            baixarEInstalarVLC(activity);
                            break;
                        case facilPackage:
                            baixarEInstalarFacil(activity);
                            break;
                    }

                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continuing the token lets the system permission prompt appear without showing a
                // separate explanation first.
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Shows a dialog whose Ok reruns abrirStreamNoVLC. That call plays the stream if the package
     * is now installed, or shows the install prompt again.
     */
    private static AlertDialog alertaContinuarInstalacao(final Activity activity, String nomeDoStream, String urlDoStream) {
        return new AlertDialog.Builder(activity)
                .setTitle("Continuar")
                .setMessage("Para continuar a instalação, click em ok")
                .setPositiveButton("Ok", (dialogPlayer, idPlayer) -> abrirStreamNoVLC(activity, nomeDoStream, urlDoStream)).show();
    }

    /**
     * Delegates with null channels and epg, so neither extra is sent.
     */
    public static void abrirFacilPlayer(final Activity activity, String streamType, int streamId, String streamUrl
    ) {
        abrirFacilPlayer(activity, streamType, streamId, streamUrl, null, null);
    }

    /**
     * Delegates with a null epg, so only the channels extra can be sent.
     */
    public static void abrirFacilPlayer(final Activity activity, String streamType, int streamId, String streamUrl, String channels
    ) {
        abrirFacilPlayer(activity, streamType, streamId, streamUrl, channels, null);
    }

    /**
     * Launches facilPackage through its launcher intent with the login values read through
     * PlayerIptv and the stream identifiers as extras. If the package is missing, it offers to
     * install it.
     */
    public static void abrirFacilPlayer(final Activity activity, String streamType, int streamId, String streamUrl, String channels, String epg
    ) {
        if (AplicativosExternos.isPackageInstalled(facilPackage, activity.getPackageManager())) {
            int requestCode = 256;
            // getLaunchIntentForPackage returns null when the package has no launchable activity;
            // in that case the method does nothing.
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(facilPackage);
            if (intent != null) {
                intent.putExtra("username", PlayerIptv.getUsername(activity));
                intent.putExtra("password", PlayerIptv.getPassword(activity));
                intent.putExtra("streamType", streamType);
                intent.putExtra("streamId", streamId);
                intent.putExtra("streamUrl", streamUrl);
                intent.putExtra("onlyTv", true);
                // The optional extras are only added when non-null, so the receiving app can tell
                // an absent value from an empty one.
                if (channels != null)
                    intent.putExtra("channels", channels);
                if (epg != null)
                    intent.putExtra("epg", epg);
                // Request code 256 identifies this launch in the activity's onActivityResult.
                activity.startActivityForResult(intent, requestCode);
            }

        } else {
            if (!activity.isFinishing()) {
                new AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.facil_player))
                        .setMessage("O Fácil Player, nescessário para tocar os canais não está instalado. Por favor instale agora!")
                        .setPositiveButton(activity.getString(R.string.install), (dialog, id) -> {
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                baixarEInstalarFacil(activity);
                            } else {
                                // True when the user has denied the permission before without
                                // choosing never to ask again. The explanation dialog is shown
                                // first in that case. After a grant on this path, nothing in this
                                // class starts the download; the outcome arrives at the activity's
                                // onRequestPermissionsResult with
                                // CODE_REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION.
                                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    // Explain to the user why the permission is needed, then request it
                                    new AlertDialog.Builder(activity)
                                            .setTitle(activity.getString(R.string.permission_required))
                                            .setMessage("Precisamos de permissão para escrever o app em seu dispositivo antes de instalar")
                                            .setPositiveButton(activity.getResources().getString(android.R.string.ok), (dialogPermission, which) -> {
                                                // The explanation dialog is dismissed before the
                                                // system prompt, so the two do not stack.
                                                dialogPermission.dismiss();
                                                ActivityCompat.requestPermissions(activity,
                                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                        CODE_REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION);
                                            })
                                            .show();

                                } else {
                                    // No explanation needed, we can request the permission.
                                    ActivityCompat.requestPermissions(activity,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            CODE_REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION);
                                }
                            }
                        }).setCancelable(false).show();
            }
        }
    }

    /**
     * Opens urlDoStream as an HLS playlist (application/x-mpegURL) in the installed edition of the
     * player. If neither edition is installed, it shows a toast and returns without starting
     * anything. It uses startActivity, so no result comes back.
     */
    public static void abrirStreamNoMxPlayer(Activity activity, IPlayerListener forwardPlayerListener, String urlDoStream
    ) {
        PackageManager pm = activity.getPackageManager();
        boolean proIsInstalled = isPackageInstalled(mxPlayerProPackage, pm), adIsInstalled = isPackageInstalled(mxPlayerFreePackage, activity.getPackageManager());

        if (!proIsInstalled && !adIsInstalled) {
            Toast.makeText(activity, R.string.mx_player_not_installed, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent mxIntent = new Intent(Intent.ACTION_VIEW);
        mxIntent.setDataAndType(Uri.parse(urlDoStream), "application/x-mpegURL");
        // When both editions are installed, the pro package wins.
        mxIntent.setPackage(proIsInstalled ? mxPlayerProPackage : mxPlayerFreePackage);
        activity.startActivity(mxIntent);
    }

    /**
     * Shows a progress dialog that cannot be cancelled, picks the download URL for the device ABI
     * and queues the APK to Downloads/vlc.apk. It then registers a completion receiver that opens
     * the installer and starts a thread that polls DownloadManager to write the percentage into
     * the dialog.
     */
    public static void baixarEInstalarVLC(Activity context) {
        String vlcUrl = null;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.downloading))
                .setMessage(R.string.peparing_download)
                .setCancelable(false).show();
        String destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
        String fileName = "vlc.apk";
        destination += fileName;
        final Uri uri = Uri.parse("file://" + destination);

        File file = new File(destination);
        // Removes any vlc.apk left from an earlier run, so the installer opens the fresh download
        // at that same path.
        if (file.exists()) {
            file.delete();
        }
        // pick the first device ABI for which a VLC build is available
        String[] abisAvaiables = Build.SUPPORTED_ABIS;
        // Build.SUPPORTED_ABIS lists the most preferred ABI first, and the null check keeps the
        // first match. For example, ["arm64-v8a", "armeabi-v7a", "armeabi"] picks "arm64-v8a",
        // even though "armeabi-v7a" also matches later.
        for (String abi : abisAvaiables) {
            if (vlcUrl == null && VLC_AVAIABLE_ABIS.contains(abi)) {
                vlcUrl = String.format(VLC_URL, abi);
            }
        }

        // Reached when no device ABI is in VLC_AVAIABLE_ABIS, for example a device listing only
        // "armeabi". The dialog names every device ABI joined by commas, and nothing is
        // downloaded.
        if (vlcUrl == null) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.vlc_incompatible)
                    .setMessage(String.format(context.getString(R.string.we_not_found_a_compatible_version), TextUtils.join(",", abisAvaiables)))
                    .setPositiveButton(android.R.string.ok, null).show();
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(vlcUrl));
        request.setDescription(context.getString(R.string.downloading_player));
        request.setTitle(context.getString(R.string.vlc_player));
        request.setDestinationUri(uri);


        // get download service and enqueue file
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned id is the only link to this download: the receiver uses it to ask for the
        // MIME type, and the polling thread uses it to filter its query.
        long downloadId = manager.enqueue(request);

        //set BroadcastReceiver to install app when .apk is downloaded
        Uri uriApk;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uriApk = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } else {
            String apkDestination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
            String apkFileName = "vlc.apk";
            apkDestination += apkFileName;
            uriApk = Uri.parse("file://" + apkDestination);
        }
        // Unregisters itself before anything else, so it acts on a single completion broadcast.
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            public void onReceive(Context ctxt, Intent intent) {
                context.unregisterReceiver(this);
                // Dismisses the dialog only while the activity is alive; dismissing it on a
                // finished activity can throw.
                if (!context.isFinishing() && dialog != null) {
                    dialog.dismiss();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The MIME type comes from DownloadManager for this download id. The
                    // read-grant flag lets the installer open the content URI.
                    install.setDataAndType(uriApk, manager.getMimeTypeForDownloadedFile(downloadId));
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(install);
                } else {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Before API 24 the plain file URI with the APK MIME type is accepted by the
                    // installer.
                    install.setDataAndType(uri,
                            "application/vnd.android.package-archive");
                    context.startActivity(install);
                }
            }
        };

        // The receiver is registered on this activity, so the activity has to stay alive until the
        // download completes for the installer to open.
        context.registerReceiver(onComplete,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // poll the download progress and show it in the dialog
        new Thread(() -> {
            boolean downloading = true;
            while (downloading) {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor cursor = manager.query(query);
                // the download is gone when it was cancelled
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    break;
                }
                // Sizes are read as int, which holds any size up to about 2 GB.
                int bytes_downloaded = cursor.getInt(cursor
                        .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                    // Clearing the flag still lets this iteration post a final percentage before
                    // the loop exits.
                    downloading = false;
                }
                cursor.close();
                // the total is -1 or 0 until DownloadManager knows the size
                if (bytes_total <= 0) continue;
                // The 100L promotes the product to long: in int, a file above 21,474,836 bytes
                // would overflow when multiplied by 100. For example, 2,500,000 of 10,000,000
                // bytes gives 250,000,000 / 10,000,000 = 25.
                final int dl_progress = (int) ((bytes_downloaded * 100L) / bytes_total);

                // Dialog views may only be changed on the main thread, hence runOnUiThread.
                context.runOnUiThread(() -> dialog.setMessage(String.format(context.getString(R.string.downloading_in_progress), dl_progress)));
            }
        }).start();
    }

    /**
     * Same download-then-install flow as baixarEInstalarVLC, but with the fixed FACIL_URL, no ABI
     * choice and no progress polling; the dialog shows only its title until the receiver dismisses
     * it.
     */
    public static void baixarEInstalarFacil(Activity context) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.downloading)).show();
        String destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
        String fileName = "facil.apk";
        destination += fileName;
        final Uri uri = Uri.parse("file://" + destination);

        File file = new File(destination);
        if (file.exists()) {
            file.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(FACIL_URL));
        request.setDescription(context.getString(R.string.downloading_player));
        request.setTitle(context.getString(R.string.facil_player));
        request.setDestinationUri(uri);


        // get download service and enqueue file
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = manager.enqueue(request);

        //set BroadcastReceiver to install app when .apk is downloaded
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            public void onReceive(Context ctxt, Intent intent) {
                context.unregisterReceiver(this);
                if (!context.isFinishing() && dialog != null) {
                    dialog.dismiss();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The content URI uses the authority packageName + ".fileProvider", which must
                    // match a provider declared in the manifest.
                    install.setDataAndType(
                            FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file),
                            manager.getMimeTypeForDownloadedFile(downloadId));
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(install);
                } else {
                    // Before API 24 it rebuilds the same Downloads/facil.apk path as a file URI
                    // for the installer.
                    String destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
                    String fileName = "facil.apk";
                    destination += fileName;
                    Uri uri = Uri.parse("file://" + destination);
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    install.setDataAndType(uri,
                            "application/vnd.android.package-archive");
                    context.startActivity(install);
                }
            }
        };

        context.registerReceiver(onComplete,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));



    }


    /**
     * Public so the activity can match this code in onRequestPermissionsResult after the
     * permission request started in abrirFacilPlayer.
     */
    public static final int CODE_REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION = 836;

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which maps
     * to false. From Android 11 the answer also depends on the app's declared package visibility.
     */
    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
