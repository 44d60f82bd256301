/*
 * Implements many unrelated callback interfaces in one class and picks each method's behavior from
 * the integer type fixed at construction. The instance field holds the collaborator that behavior
 * needs and is cast to whatever class that branch expects, so a mismatch between type and instance
 * throws ClassCastException. The ad paths forward show and visibility events, and on MainActivity
 * they open MockLocationActivity after a change-location click. The Glide paths build asset and
 * content-URI loaders and fetchers. The data paths read favorites into LocationBean objects,
 * update a subscription selection, forward a map-style choice, or hash a Long through a shared
 * buffer.
 */
package app.location;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;


import app.events.AddressResolver;
import app.events.FavoritesLoader;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import app.joystick.listeners.ActivityActionRunnable;

import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import selection.SelectionHost;

import app.callbacks2.DialogHolder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.activity.ActivityHolder;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.adapter.SubscriptionAdapter;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.bean.SubscriptionBean;

import app.ads9.AdHandle;
import app.ads9.BaseAdHelper;
import app.ads9.DelegatingAdHost;

import location.ui.helpers.ResultCallback;

import app.ads9.AdEventListener;

import io.reactivex.functions.Consumer;

import tasks.DatabaseTask;

import app.messaging.MessageHandler;

import app.imageload.FlexibleBuffer;
import app.imageload.TaskDispatcher;

import ads.TaskAdapter;

import app.rx.observers.ObserverWrapper;

import tasks.TaskObservable;

import schedulers.SchedulerProvider;

import items.MapStyle;

import results.ResultBox;


public final class MultiCallback implements ActivityAdCallback, ModelLoaderFactory, UriLoader.LocalUriFetcherFactory, AssetUriLoader.AssetFetcherFactory, FavoritesLoader, AdEventListener, ResultCallback, Consumer, SelectionHost, OnUserEarnedRewardListener {
	/**
	 * Chooses the branch in each switch. The cases used here are 1, 3, 4, 5, 7 and 8; every other
	 * value falls to a default branch.
	 */
	public final int type;
	public static volatile MultiCallback _instance;
	/**
	 * Set once by a constructor and its required class depends on type, for example a ByteBuffer
	 * for type 3 and a String for type 4.
	 */
	public final Object instance;

	private final void disable() {
	}

	private final void enable() {
	}

	private final void onClose() {
	}

	private final void onDestroy() {
	}

	private final void onSave(TaskAdapter taskAdapter) {
	}

	private final void onCreate(TaskAdapter taskAdapter) {
	}

	private final void onAttach() {
	}

	private final void onDetach() {
	}

	private final void onOpen() {
	}

	private final void onCancel() {
	}

	/**
	 * Feeds keyBytes and then the eight big-endian bytes of value into the digest, so 1L adds
	 * seven zero bytes followed by 0x01. value must be a non-null Long.
	 */
	public final void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest) {
		Long longValue = (Long) value;
		messageDigest.update(keyBytes);
		// The buffer is shared by every call on this object, so the lock keeps the rewind, write
		// and array read of concurrent calls from interleaving.
		synchronized (((ByteBuffer) this.instance)) {
			((Buffer) (ByteBuffer) this.instance).position(0);
			messageDigest.update(((ByteBuffer) this.instance).putLong(longValue.longValue()).array());
		}
	}

	@Override
	public final void accept(Object obj) {
		// The argument is ignored. A TaskDispatcher (code 13) is posted to the UI thread of the
		// activity reached through the ActivityHolder's message handler, but only while that
		// activity is not gone.
		MessageHandler messageHandler = ((ActivityHolder) this.instance).messageHandler;
		if (!((ActivityActionRunnable) messageHandler.data).activity.isGone()) {
			((ActivityActionRunnable) messageHandler.data).activity.runOnUiThread(new TaskDispatcher(this, 13));
		}
	}

	private final void handlePayload(AdHandle adHandle) {
	}

	/**
	 * Type 5 ignores the loaded ad; every other type wraps adHandle in a ResultBox.
	 */
	@Override
	public final void onAdLoaded2(AdHandle adHandle) {
		switch (this.type) {
			case 5:
				break;
			default:
				AdHandle adLoadResult = adHandle;
				ResultBox resultBox = new ResultBox();
				resultBox.source = null;
				resultBox.kind = 2;
				resultBox.payload = adLoadResult;
				break;
		}
	}

	@Override
	public final void show(Activity activity, AdEventListener adShowCallback) {
		ActivityAdCallback activityAdCallback = (ActivityAdCallback) this.instance;
		if (activityAdCallback != null) {
			activityAdCallback.show(activity, adShowCallback);
		} else {
			// XOR-decodes an obfuscated message that is not used further
			byte[] bytes = {15, -40, 37, -114, 45, -26, 88, -82, 6, -36, 1, -114, 56, -28, 79, -99, 66, -8, 19, -64, 55, -10, 70, -125};
			byte[] key = {52, -44, 45, -65, 108, -34, 81, -46};
			int keyIndex = 0;
			for (int i = 0; i < 24; i++) {
				if (keyIndex >= 8) {
					keyIndex = 0;
				}
				bytes[i] = (byte) (bytes[i] ^ key[keyIndex]);
				keyIndex++;
			}
			new String(bytes, StandardCharsets.UTF_8);
			// With no delegate nothing is shown, so the caller is told the ad is not visible.
			adShowCallback.onAdVisibilityChanged(false);
		}
	}

	@Override
	public final void onAdFailed(TaskAdapter taskAdapter) {
		switch (this.type) {
			default:
		}
	}

	@Override
	public final DataFetcher build(Uri uri) {
		// UriLoader calls this as its local-URI fetcher factory; instance must be a
		// ContentResolver.
		return new AssetFileDescriptorLocalUriFetcher((ContentResolver) this.instance, uri);
	}

	@Override
	public final DataFetcher buildFetcher(AssetManager assetManager, String str) {
		// AssetUriLoader calls this with the asset path it extracted from the URI.
		return new StreamAssetPathFetcher(assetManager, str);
	}

	public final void k() {
		switch (this.type) {
			case 1:
				break;
			default:
		}
	}

	@Override
	public final void onAdClicked() {
		switch (this.type) {
			case 1:
				break;
			default:
		}
	}

	@Override
	public final void onAdClosed() {
		switch (this.type) {
			case 1:
				break;
			default:
		}
	}

	@Override
	public final void onAdImpression() {
		switch (this.type) {
			case 1:
				break;
			default:
		}
	}

	/**
	 * instance must be a ScarRewardedListener; the RewardItem's type and amount are not passed on.
	 */
	@Override
	public final void onUserEarnedReward(RewardItem rewardItem) {
		((ads.gma.ScarRewardedListener) this.instance).scarAdHandler.onUserEarnedReward();
	}

	@Override
	public final void loadFavorites(ObserverWrapper observerWrapper) {
		switch (this.type) {
			case 7:
				((SearchAddressActivity) this.instance).databaseHelper.getDatabase().close();
				return;
			default:
				// All other types read every favorites row, newest _id first, and emit the whole
				// list once through onNext. An empty table emits an empty list.
				SQLiteDatabase database = ((AddressResolver) this.instance).getDatabase();
				ArrayList favorites = new ArrayList();
				Cursor cursor = database.rawQuery("select * from favorites order by _id desc", null);
				while (cursor.moveToNext()) {
					LocationBean locationBean = new LocationBean();
					// getColumnIndex returns -1 for a missing column and the getter then throws,
					// so the table needs all five columns.
					int id = cursor.getInt(cursor.getColumnIndex("_id"));
					double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
					double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
					String address = cursor.getString(cursor.getColumnIndex("address"));
					String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
					locationBean.setId(id);
					locationBean.setLatitude(latitude);
					locationBean.setLongitude(longitude);
					locationBean.setAddress(address);
					locationBean.setDisplayName(displayName);
					favorites.add(locationBean);
				}
				cursor.close();
				observerWrapper.onNext(favorites);
				return;
		}
	}

	@Override
	public final void onItemSelected(int position, Object item) {
		switch (this.type) {
			case 8:
				SubscriptionBean subscriptionBean = (SubscriptionBean) item;
				SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.instance;
				SubscriptionAdapter subscriptionAdapter = subscriptionActivity.adapter;
				// Only the tapped entry is marked selected, every other entry is cleared, and then
				// the list is refreshed.
				for (int i = 0; i < subscriptionAdapter.subscriptions.size(); i++) {
					if (i == position) {
						subscriptionAdapter.subscriptions.get(i).setSelected(true);
					} else {
						subscriptionAdapter.subscriptions.get(i).setSelected(false);
					}
				}
				subscriptionAdapter.notifyDataSetChanged();
				// Positions 0, 1 and 2 map to plans 1, 2 and 3, so tapping position 1 calls
				// selectPlan with 2. Any other position changes the highlight but selects no plan.
				if (position != 0) {
					if (position != 1) {
						if (position == 2) {
							SubscriptionActivity.selectPlan(subscriptionActivity, 3);
						}
					} else {
						SubscriptionActivity.selectPlan(subscriptionActivity, 2);
					}
				} else {
					SubscriptionActivity.selectPlan(subscriptionActivity, 1);
				}
				break;
			default:
				// The other types treat item as a MapStyle. They start a background task built
				// from this and the position, pass the choice to the dialog's host, and dismiss
				// the dialog.
				MapStyle locationItem = (MapStyle) item;
				FlexibleBuffer flexibleBuffer = new FlexibleBuffer(this, position, 6);
				new TaskObservable(flexibleBuffer).subscribeOn(SchedulerProvider.background).subscribe();
				DialogHolder dialogHolder = (DialogHolder) this.instance;
				((SelectionHost) dialogHolder.dialog.host).onItemSelected(position, locationItem);
				dialogHolder.dialog.dismiss();
				break;
		}
	}

	@Override
	public final String toString() {
		switch (this.type) {
			case 4:
				// Type 4 wraps the held String in angle brackets, so "abc" becomes "<abc>".
				StringBuilder sb = new StringBuilder();
				sb.append("<");
				sb.append((String) this.instance);
				sb.append('>');
				return sb.toString();
			default:
				return super.toString();
		}
	}

	/**
	 * Type 1 reads from the AssetManager held in instance; every other type uses UriLoader.
	 */
	@Override
	public final void teardown() {
	}

	@Override
	public final ModelLoader build(MultiModelLoaderFactory loaderOptions) {
		// Because this is passed as the factory, the loader later calls back into buildFetcher
		// (AssetUriLoader) or build(Uri) (UriLoader) on this same object.
		switch (this.type) {
			case 1:
				return new AssetUriLoader((AssetManager) this.instance, this);
			default:
				return new UriLoader(this);
		}
	}

	/**
	 * For type 5, the flag is cleared before starting MockLocationActivity, so each
	 * change-location click opens it at most once even if visibility events repeat. Other types
	 * forward the event to the AdEventListener in instance.
	 */
	@Override
	public final void onAdVisibilityChanged(boolean visible) {
		switch (this.type) {
			case 5:
				MainActivity mainActivity = (MainActivity) this.instance;
				if (mainActivity.changeLocationClicked) {
					mainActivity.changeLocationClicked = false;
					mainActivity.startActivity(new Intent(mainActivity, MockLocationActivity.class));
					break;
				}
				break;
			default:
				((AdEventListener) this.instance).onAdVisibilityChanged(visible);
				break;
		}
	}

	/**
	 * Type 3 gets its own 8-byte buffer, which holds exactly the one long that updateDigest
	 * writes. Every other type takes DelegatingAdHost.EMPTY.getSettings().
	 */
	public MultiCallback(int type) {
		this.type = type;
		switch (type) {
			case 3:
				this.instance = ByteBuffer.allocate(8);
				break;
			default:
				this.instance = DelegatingAdHost.EMPTY.getSettings();
				break;
		}
	}

	/**
	 * The caller must supply an instance whose class matches what type's branches cast it to.
	 */
	public MultiCallback(Object instance, int type) {
		this.type = type;
		this.instance = instance;
	}
}
