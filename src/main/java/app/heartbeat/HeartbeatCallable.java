/*
 * Runs heartbeat storage work for a HeartbeatController on whatever executor calls it, choosing
 * the job by kind. Kind 0 drains the stored heartbeats into an encoded payload, and any other kind
 * records one heartbeat. Both jobs lock on the controller, the same monitor as its synchronized
 * getHeartbeatCode, so reads, clears and writes of the storage never interleave.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import app.libraries.VersionSet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatCallable implements Callable {
    public final HeartbeatController controller;
    public final int kind;

    public HeartbeatCallable(HeartbeatController heartbeatController, int kind) {
        this.kind = kind;
        this.controller = heartbeatController;
    }

    // Builds a gzip-compressed, Base64-encoded JSON payload of the stored heartbeats and clears them.
    private final Object buildHeartbeatJson() throws IOException, JSONException {
        synchronized (this.controller) {
            AdProvider adProvider = (AdProvider) this.controller.storage.get();
            // Entries are read and cleared under one lock, so a heartbeat recorded concurrently
            // lands either in this payload or in a later one.
            ArrayList entries = adProvider.readEntries();
            adProvider.clearEntries();
            JSONArray jSONArray = new JSONArray();
            for (int i = 0; i < entries.size(); i++) {
                BaseAdController baseAdController = (BaseAdController) entries.get(i);
                JSONObject jSONObject = new JSONObject();
                // Each entry becomes {agent, dates}, and the payload is {heartbeats: [...],
                // version: "2"}; with no stored entries, heartbeats is an empty array rather than
                // being left out.
                jSONObject.put("agent", baseAdController.agent);
                jSONObject.put("dates", new JSONArray(baseAdController.dates));
                jSONArray.put(jSONObject);
            }
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("heartbeats", jSONArray);
            jSONObject2.put("version", "2");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Flag 11 is URL_SAFE | NO_WRAP | NO_PADDING, so the output is a single line that uses
            // - and _ instead of + and / and has no trailing =.
            Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream);
                try {
                    gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                } catch (Throwable writeError) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }
                    throw writeError;
                }
                // The gzip stream must close before the Base64 stream so its trailer is written
                // through; closing Base64 then flushes the last partial group, and only after both
                // closes is the buffer complete.
                gZIPOutputStream.close();
            } catch (Throwable streamError) {
                try {
                    base64OutputStream.close();
                } catch (Throwable closeError) {
                    streamError.addSuppressed(closeError);
                }
                throw streamError;
            }
            base64OutputStream.close();
            // Base64 output is ASCII, so reading the bytes as UTF-8 gives back the encoded text
            // unchanged.
            return byteArrayOutputStream.toString("UTF-8");
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        int kind = this.kind;
        HeartbeatController heartbeatController = this.controller;
        switch (kind) {
            case 0:
                return buildHeartbeatJson();
            default:
                // Records a heartbeat for the current time and user agent.
                synchronized (heartbeatController) {
                    ((AdProvider) heartbeatController.storage.get()).recordHeartbeat(System.currentTimeMillis(), ((VersionSet) heartbeatController.agentProvider.get()).describe());
                    return null;
                }
        }
    }
}
