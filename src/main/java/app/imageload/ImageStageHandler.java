/*
 * Multi-role Glide and Firebase helper: variant chooses which constructor filled the three untyped
 * fields, and every method casts those fields to the types its variant stored. Variants 3, 4 and 5
 * wrap one image source (a ByteBuffer, a rewindable InputStream or a ParcelFileDescriptor) so
 * getImageType can sniff the header and decodeBitmap can decode it, with each source rewound
 * before reuse. Other layouts serve as a disk-cache writer, a drawable-to-bytes transcoder, a
 * protobuf encoder, a provider building TransportRuntime or Scheduler, a realtime config flusher,
 * or a rewarded-ad reward listener. Calling a method under a variant whose fields hold other types
 * throws ClassCastException, so a method and its constructor must agree on the field layout.
 */
package app.imageload;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import handlers.ErrorAction;
import ads.TaskAdapter;
import app.ads7.AdsInitializer;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import adcallbacks.AdShowCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import app.heartbeat.EmptyConsumer;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.airbnb.lottie.model.content.Mask;
import app.core.EventStore;
import l8.MockHistoryDao;
import app.containers.AdContainerHolder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.Resource;
import app.messaging.AdPair;
import app.messaging.ResultCallback;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import persistence.Store;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.Registry;
import com.bumptech.glide.manager.Lifecycle;
import rewarded.RewardedAdStore;
import scheduling.DataLoader;
import scheduling.Scheduler;
import scheduling.Scheduler2;
import app.scheduling.SchedulerConfig;
import app.core2.AppServices;
import slots.AdSlot;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import transport.runtime.TransportRuntime;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Preconditions;
import wrappers.ContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class ImageStageHandler implements OnUserEarnedRewardListener, ResourceTranscoder, Provider, DiskCache.Writer {

    /**
     * decodeBitmap, getImageType and get branch on this value; the other methods assume their own
     * layout without checking it.
     */
    public final int variant;

    public Object first;
    public Object secondary;
    public Object source;

    /**
     * Variant 1 leaves every field null.
     */
    public ImageStageHandler() {
        this.variant = 1;
    }

    /**
     * Variant 4 layout is first = rewinder over the stream, secondary = array pool, source =
     * parser list. This differs from variant 5, so getImageType reads the pool and parsers from
     * different fields in each case.
     */
    public ImageStageHandler(InputStream imageSource, ArrayList arrayList, ArrayPool byteArrayPool) {
        this.variant = 4;

        Preconditions.checkNotNull(byteArrayPool, "Argument must not be null");

        this.secondary = byteArrayPool;


        Preconditions.checkNotNull(arrayList,"Argument must not be null");
        this.source = arrayList;
        // The rewinder shares the same array pool, and rewindAndGet uses it to return to the
        // stream start between header parsing and decoding.
        this.first = new InputStreamRewinder(imageSource, byteArrayPool);
    }

    /**
     * Variant 5 layout is first = array pool, secondary = parser list, source = descriptor
     * rewinder. The default branches of decodeBitmap and getImageType assume this layout.
     */
    public ImageStageHandler(ParcelFileDescriptor parcelFileDescriptor, ArrayList arrayList, ArrayPool byteArrayPool) {
        this.variant = 5;

        Preconditions.checkNotNull(byteArrayPool, "Argument must not be null");

        this.first = byteArrayPool;


        Preconditions.checkNotNull(arrayList,"Argument must not be null");
        this.secondary = arrayList;
        this.source = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

    /**
     * Generic layout for variants with no dedicated constructor, such as 3 (ByteBuffer in first,
     * parser list in secondary), 11, and the layouts read by write, transcode and encodeTo. The
     * caller must place each object in the slot those methods cast.
     */
    public ImageStageHandler(Object first, Object secondary, Object source, int variant) {
        this.variant = variant;
        this.first = first;
        this.secondary = secondary;
        this.source = source;
    }

    /**
     * Variant 2 stores the listener, registry and lifecycle, but no method here reads them.
     */
    public ImageStageHandler(ResourceListener resourceListener, Registry imageRegistry, Lifecycle lifecycle) {
        this.variant = 2;
        this.source = resourceListener;
        this.secondary = imageRegistry;
        this.first = lifecycle;
    }

    /**
     * Variant 10 does not keep the activity argument.
     */
    public ImageStageHandler(TaskAdapter taskAdapter, Activity activity, List list, Runnable runnable) {
        this.variant = 10;
        this.first = taskAdapter;
        this.secondary = list;
        this.source = runnable;
    }

    /**
     * Builds two parallel lists, each presized to the mask count. Index i of first holds mask i's
     * path animation and index i of secondary holds its opacity animation; an empty list leaves
     * both empty.
     */
    public ImageStageHandler(List entryList) {
        this.variant = 7;
        this.source = entryList;
        this.first = new ArrayList(entryList.size());
        this.secondary = new ArrayList(entryList.size());
        for (int i = 0; i < entryList.size(); i++) {
            ((ArrayList) this.first).add(((Mask) entryList.get(i)).getMaskPath().createAnimation());
            AnimatableIntegerValue builder = ((Mask) entryList.get(i)).getOpacity();
            ((ArrayList) this.secondary).add(builder.createAnimation());
        }
    }

    /**
     * The same LinkedHashSet is kept in first and handed to the ConfigRealtimeHttpClient, so flushPending
     * checks the set the flusher was given.
     */
    public ImageStageHandler(FirebaseApp prefsStore, FirebaseInstallationsApi clockSource, ConfigFetchHandler fileSource, ConfigCacheClient eventLogger, Context context, ConfigMetadataClient networkMonitor, ScheduledExecutorService scheduledExecutorService) {
        this.variant = 9;
        LinkedHashSet linkedHashSet = new LinkedHashSet<>();
        this.first = linkedHashSet;
        this.secondary = new ConfigRealtimeHttpClient(prefsStore, clockSource, fileSource, eventLogger, context, linkedHashSet, networkMonitor,scheduledExecutorService);
        // source keeps the executor; the HTTP client receives the same executor.
        this.source = scheduledExecutorService;
    }

    public ImageStageHandler(RewardedAdStore adStore, AdPair adPair) {
        this.variant = 13;
        this.source = adStore;
        this.secondary = adPair;
        // The ad pair's slot is cached in first, so onUserEarnedReward looks up the same slot it
        // requests for.
        this.first = (AdSlot) adPair.slot;
    }

    private void resetSecond() {
    }
    private void resetFirst() {
    }

    /**
     * Synchronized, so concurrent callers check the set and start the connection one at a time. An
     * empty set does nothing; a non-empty one starts the realtime connection with no delay.
     */
    public synchronized void flushPending() {
        if (!((LinkedHashSet) this.first).isEmpty()) {
            ((ConfigRealtimeHttpClient) this.secondary).startHttpConnection(0L);
        }
    }

    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        switch (variant) {
            case 3: {
                // Resetting position to 0 means a buffer already read by getImageType is decoded
                // from its start rather than from where that read stopped.
                ByteBuffer byteBuffer = (ByteBuffer) ((Buffer) (ByteBuffer) this.first).position(0);
                return BitmapFactory.decodeStream(ByteBufferUtil.toStream(byteBuffer), null, options);
            }
            case 4: {
                // rewindAndGet returns the stream to its marked start before decoding.
                InputStream stream = ((InputStreamRewinder) this.first).rewindAndGet();
                return BitmapFactory.decodeStream(stream, null, options);
            }
            default:
                // Any variant other than 3 and 4 is treated as the variant 5 layout, and the
                // descriptor is rewound to its start before decoding.
                return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) this.source).rewindAndGet().getFileDescriptor(), null, options);
        }
    }

    @Override
    public boolean write(File file) {
        // Returns the encoder's success flag, using first as the Encoder, secondary as the data to
        // write and source as the Options.
        return ((Encoder) first).encode(secondary, file, (Options) source);
    }

    @Override
    public Resource transcode(Resource resourceHolder, Options decodeOptions) {
        // Expects first to be a BitmapPool, secondary a FlexibleBuffer transcoder and source a
        // GifDrawableBytesTranscoder.
        Drawable drawable = (Drawable) resourceHolder.get();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Wrapping the bitmap with the pool in first means the recycle inside
            // FlexibleBuffer.transcode hands the bitmap to that pool once it has been compressed.
            BitmapResource bitmapResourceObtain = BitmapResource.obtain(bitmap, (BitmapPool) this.first);
            return ((FlexibleBuffer) this.secondary).transcode(bitmapResourceObtain, decodeOptions);
        }
        if (drawable instanceof GifDrawable) {
            return ((GifDrawableBytesTranscoder) this.source).transcode(resourceHolder, decodeOptions);
        }
        // Drawables that are neither bitmaps nor GIFs produce null instead of a resource.
        return null;
    }

    /**
     * A null obj writes nothing. The encoder is looked up by the exact runtime class, so a
     * subclass with no entry of its own throws EncodingException.
     */
    public void encodeTo(Object obj, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        // first holds the object encoders, secondary the value encoders, source the fallback.
        ProtobufEncoder.Builder builder = ProtobufEncoder.builder();
        // A fresh builder is made on every call, so changes to the encoder maps take effect on the
        // next encode.
        for (Object e : ((HashMap) this.first).entrySet()) builder.registerEncoder((Class) ((Map.Entry) e).getKey(), (ObjectEncoder) ((Map.Entry) e).getValue());
        for (Object e : ((HashMap) this.secondary).entrySet()) builder.registerEncoder((Class) ((Map.Entry) e).getKey(), (ValueEncoder) ((Map.Entry) e).getValue());
        builder.registerFallbackEncoder((ObjectEncoder) this.source);
        if (obj != null) {
            builder.build().encode(obj, byteArrayOutputStream);
        }
    }

    public ImageHeaderParser.ImageType getImageType() throws IOException {
        switch (variant) {
            case 3: {
                ByteBuffer byteBuffer = (ByteBuffer) ((Buffer) (ByteBuffer) this.first).position(0);
                // Variant 3 reads the parser list from secondary.
                return ImageHeaderParserUtils.getType((ArrayList) this.secondary, byteBuffer);
            }
            case 4: {
                InputStream stream = ((InputStreamRewinder) this.first).rewindAndGet();
                // Variant 4 reads the parser list from source and the pool from secondary, the
                // reverse of the variant 5 layout below.
                return ImageHeaderParserUtils.getType((ArrayList) this.source, stream, (ArrayPool) this.secondary);
            }
            default:
                ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.source;
                int size = ((ArrayList) this.secondary).size();
                // Parsers are tried in list order and the first result other than UNKNOWN wins.
                // Example: [A, B], where A gives UNKNOWN and B gives PNG, returns PNG after
                // opening, closing and rewinding for each parser. An empty list returns UNKNOWN.
                for (int i = 0; i < size; i++) {
                    ImageHeaderParser byteParser = (ImageHeaderParser) ((ArrayList) this.secondary).get(i);

                    ImageHeaderParser.ImageType parse;
                    RecyclableBufferedInputStream recyclableStream = null;
                    try {
                        // Each parser gets a new buffered stream over the rewound descriptor, with
                        // its buffer taken from the pool in first, so one parser's reads do not
                        // shift where the next parser starts.
                        recyclableStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), (ArrayPool) this.first);
                        parse = byteParser.getType(recyclableStream);
                    } catch (Throwable th) {
                        if (recyclableStream != null) {
                            try {
                                recyclableStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                        // On failure the descriptor is still closed and rewound before rethrowing,
                        // leaving it at its start for the caller.
                        rewinder.rewindAndGet();
                        throw th;
                    }
                    try {
                        recyclableStream.close();
                    } catch (IOException ignored) {
                    }
                    // Rewinding after every parser lets the next parser, and a later decodeBitmap,
                    // begin at offset zero.
                    rewinder.rewindAndGet();
                    if (parse != ImageHeaderParser.ImageType.UNKNOWN) {
                        return parse;
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    @Override
    public Object get() {
        // Each call resolves its dependencies again and builds a new object; nothing is cached.
        switch (variant) {
            case 11:
                ErrorAction errorAction = new ErrorAction(17);
                AppServices appServices = new AppServices();
                // Variant 11 reads its store, scheduler and data loader from three separate
                // suppliers held in first, secondary and source.
                EventStore store = (EventStore) ((AdContainerHolder) this.first).get();
                Scheduler2 scheduler2 = (Scheduler2) ((Provider) this.secondary).get();
                DataLoader dataLoader = (DataLoader) ((MockHistoryDao) this.source).get();
                return new TransportRuntime(errorAction, appServices, store, scheduler2, dataLoader);
            default:
                // The default layout is first = ContextHolder, secondary = store provider, source
                // = config supplier.
                Context context = ((ContextHolder) this.first).context;
                Store store2 = (Store) ((Provider) this.secondary).get();
                SchedulerConfig config = (SchedulerConfig) ((EmptyConsumer) this.source).get();
                return new Scheduler(context, store2, config);
        }
    }


    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The application context is used, not an activity, so the follow-up request does not
        // depend on the screen that showed the ad.
        Context context = AdsInitializer.INSTANCE.getAppContext();
        AdPair adPair = (AdPair) this.secondary;
        AdSlot slot = (AdSlot) adPair.slot;
        String placement = (String) adPair.tag;
        RewardedAdStore adStore = (RewardedAdStore) this.source;
        // Requests the next ad for the pair's slot and tag before the reward is delivered.
        adStore.requestSecondary(context, slot, placement);

        byte[] encoded = {20, -124, 112, -12, 126, 17, 106, -92, 7, -123, 39, -14, 105, 1, 47, -78, 35, -106, 102, -25, 104,
                85, 124, -75, 37, -126, 98, -26, 127, 19, 122, -84, 42, -104};
        byte[] mask = {70, -31, 7, -107, 12, 117, 15, -64};
        int index = 0;
        int maskIndex = 0;
        // Each of the 34 bytes is XORed with the mask byte at maskIndex, and maskIndex wraps back
        // to 0 after 8.
        while (index < 34) {
            if (maskIndex >= 8) {
                maskIndex = 0;
            }
            encoded[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }
        // the decoded text is not used
        new String(encoded, StandardCharsets.UTF_8);

        AdSlot rewardedSlot = (AdSlot) this.first;
        ResultCallback resultListener;

        // The map lookup happens while holding adMap's own monitor.
        synchronized (adStore.adMap) {
            resultListener = (ResultCallback) adStore.adMap.get(rewardedSlot);
        }

        // Only the presence of an entry for this slot gates delivery; the reward then goes to the
        // loaded ad for the slot, wrapped in an AdShowCallback.
        if (resultListener != null) {
            adStore.getLoadedAd(rewardedSlot).onResultReady(new AdShowCallback(rewardItem, 13));
        }
    }
}
