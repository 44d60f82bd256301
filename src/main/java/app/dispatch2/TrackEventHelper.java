/*
 * Static one-call wrappers around Android platform APIs. They cover setters on
 * android.media.metrics.TrackChangeEvent.Builder, Display.getRoundedCorner and
 * PackageManager.requestChecksums. These APIs exist only from Android 12 (API 31), so callers must
 * check the device API level before calling any method here.
 */
package app.dispatch2;

import android.content.pm.PackageManager;
import android.media.metrics.TrackChangeEvent;
import android.view.Display;
import android.view.RoundedCorner;

import com.google.android.gms.internal.ads.zzatu;
import com.google.android.gms.internal.ads.zzaxt;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class TrackEventHelper
{
	public static void applyWidth(TrackChangeEvent.Builder builder, int width)
	{
		builder.setWidth(width);
	}

	public static void applyCodecName(TrackChangeEvent.Builder builder, String codecName)
	{
		builder.setCodecName(codecName);
	}

	public static void applyHeight(TrackChangeEvent.Builder builder, int height)
	{
		builder.setHeight(height);
	}

	public static void applyChannelCount(TrackChangeEvent.Builder builder, int channelCount)
	{
		builder.setChannelCount(channelCount);
	}

	/**
	 * The platform returns null when the display reports no rounded corner at that position.
	 */
	public static RoundedCorner getRoundedCorner(int position, Display display)
	{
		return display.getRoundedCorner(position);
	}

	/**
	 * requestChecksums is asynchronous: results arrive through the listener, which must implement
	 * PackageManager.OnChecksumsReadyListener for this call to compile. The false argument leaves
	 * split APKs out of the request.
	 */
	public static void requestChecksums(PackageManager pm, String packageName, ArrayList trustedInstallers, zzatu listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
		pm.requestChecksums(packageName, false, 8, trustedInstallers, listener);
	}

	/**
	 * Same request as the zzatu overload; only the listener type differs, and both take the same
	 * fixed checksum and split arguments.
	 */
	public static void requestChecksums(PackageManager pm, String packageName, ArrayList trustedInstallers, zzaxt listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
		pm.requestChecksums(packageName, false, 8, trustedInstallers, listener);
	}

	/**
	 * Pairs with markTrackAdded: this writes state 0 and that writes state 1, and the builder
	 * keeps whichever one was set last.
	 */
	public static void markTrackRemoved(TrackChangeEvent.Builder builder) {
		builder.setTrackState(0);
	}

	public static void applyChangeReason(TrackChangeEvent.Builder builder, int trackChangeReason) {
		builder.setTrackChangeReason(trackChangeReason);
	}

	public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String containerMimeType) {
		builder.setContainerMimeType(containerMimeType);
	}

	public static void markTrackAdded(TrackChangeEvent.Builder builder) {
		builder.setTrackState(1);
	}

	public static void applyBitrate(TrackChangeEvent.Builder builder, int bitrate) {
		builder.setBitrate(bitrate);
	}

	public static void applySampleMimeType(TrackChangeEvent.Builder builder, String sampleMimeType) {
		builder.setSampleMimeType(sampleMimeType);
	}
}
