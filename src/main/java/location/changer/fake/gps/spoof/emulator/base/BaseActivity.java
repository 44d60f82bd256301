/*
 * Base activity for the app's screens. onCreate shows the splash screen, forces the light theme
 * and portrait orientation, inflates getLayoutId unless it is -1, binds views and sets up the
 * status bar, then creates the permission helper and calls the init and onLoaded hooks. Permission
 * results, and activity results with code 200, go to that helper, and onDestroy disposes every Rx
 * subscription kept in disposables. It also finds the best last-known location across providers,
 * runs the notification-permission request flow, and styles the status bar using static
 * StatusBarHelper state shared by all activities.
 */
package location.changer.fake.gps.spoof.emulator.base;

import app.integration.services.ServiceDispatcher;

import helper.DeveloperHelper;

import io.reactivex.disposables.Disposable;

import statusbar.StatusBarHelper;

import statusbar.WindowAttachListener;

import cutout.CutoutHelper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import app.dispatch2.RunnableResultCallback;

import app.core2.AppServices;

import app.update.AdDisplayState;

import app.util2.AppUtils;

import ads.TaskAdapter;

import prefs.PrefsHelper;

import config.AdConfig;

import butterknife.ButterKnife;

import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.permission.dangerous.PostNotificationsPermission;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

import callbacks.ActivityCallbacks;

import request.PermissionRequestHost;

import app.location.LocationCallback;

import org.xmlpull.v1.XmlPullParserException;

import xmlconfig.XmlPermissionConfig;

import registry.PermissionRegistry;

import permissionutil.PermissionUtils;

public abstract class BaseActivity extends AppCompatActivity
		implements ActivityCallbacks {
	/**
	 * Zero is the asset cookie value meaning no cookie was found, which skips loading the XML
	 * permission config.
	 */
	public static final int NO_VALUE = 0;
	public BaseActivity selfActivity;
	public LocationManager locationManager;

	/**
	 * Holds Rx Disposables; disposeAll casts every element to Disposable, so only Disposables may
	 * be added.
	 */
	public final ArrayList disposables = new ArrayList();


	public abstract int getLayoutId();

	@Override
	public final boolean dispatchTouchEvent(MotionEvent ev) {
		// Child views still get the event through super, but the handled flag returned here comes
		// from onTouchEvent, not from the dispatch result.
		super.dispatchTouchEvent(ev);
		return onTouchEvent(ev);
	}

	public void setupInsetsListener() {
		// Only on API 35 and above, and only when the content frame has a child, because the
		// listener is set on that first child.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
			View contentView = findViewById(android.R.id.content);
			if (contentView instanceof ViewGroup
					&& ((ViewGroup) contentView).getChildCount() > 0) {
				View contentHost = ((ViewGroup) contentView).getChildAt(0);
				if (contentHost != null) {
					ViewCompat.setOnApplyWindowInsetsListener(contentHost, new ServiceDispatcher(29));
				}
			}
		}
	}


	public final boolean isGone() {
		// True once the activity is destroyed, finishing, or being recreated for a configuration
		// change, so callers can skip UI work.
		return isDestroyed() || isFinishing() || this.isChangingConfigurations();
	}

	public final void disposeAll() {
		ArrayList list = this.disposables;

		for (Object object : list) {
			Disposable disposable = (Disposable) object;

			disposable.dispose();
		}

		// Clearing after disposing means a later call does not dispose the same subscriptions
		// again and the list no longer holds them.
		list.clear();
	}

	// Activity Result Callbacks
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		DeveloperHelper helper = this.permissionHelper;
		// Code 200 retries a pending request with the stored permissions and callback; other codes
		// cause no action.
		if (requestCode == 200) {
			if (helper.pending) {
				String[] permissions = (String[]) helper.permissions;
				LocationCallback callback = (LocationCallback) helper.callback;
				helper.retryRequest(permissions, callback);
			}
		} else {
			helper.getClass();
		}
	}

	public void init() {
	}

	public DeveloperHelper permissionHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Splash screen, theme and orientation are set before super.onCreate so the window is
		// created with them.
		SplashScreen.installSplashScreen(this);
		MyApplication app = MyApplication.app;
		setTheme(R.style.LightTheme);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		selfActivity = this;
		getSupportFragmentManager();
		// -1 means no layout: views are not bound and the status bar is not set up, but the
		// permission helper and the init and onLoaded hooks still run.
		if (getLayoutId() != -1) {
			setContentView(getLayoutId());
			ButterKnife.bind(this, getWindow().getDecorView());
			setupStatusBar();
			onViewsBound();
		}

		// Created before init and onLoaded so those hooks can use it.
		this.permissionHelper = new DeveloperHelper(this);
		this.init();
		this.onLoaded();
	}

	@Override
	public void onDestroy() {
		this.disposeAll();
		super.onDestroy();
	}


	@Override
	public void onPause() {
		super.onPause();
		// Every pause is reported to the shared ad display state.
		AdDisplayState.instance.onActivityPaused(this);
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results are passed to the helper, which matches them by request code.
		this.permissionHelper.handleResult(requestCode, permissions);
	}

	/**
	 * Checks the last-known fix of every enabled provider and keeps the one with the smallest
	 * accuracy radius. Without any location permission it shows a toast once per provider and
	 * returns null; it also returns null when no provider has a fix.
	 */
	public final Location getLocation(boolean isTransform) {
		if(locationManager == null)
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		List<String> providers = locationManager.getProviders(true);
		Location bestLocation = null;
		for (String provider : providers) {
			// The check runs inside the loop, so with two enabled providers and no permission the
			// toast is shown twice.
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
					!= PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
					!= PackageManager.PERMISSION_GRANTED) {
				Toast.makeText(this, R.string.locate_failed, Toast.LENGTH_SHORT).show();
				continue;
			}
			Location location = locationManager.getLastKnownLocation(provider);
			if (location == null) {
				continue;
			}
			if (bestLocation == null
					|| location.getAccuracy() < bestLocation.getAccuracy()) {
				bestLocation = location;
			}
		}
		// 转换坐标
		if(isTransform && bestLocation!=null) {
			// Only when a fix was found; the converted latitude and longitude are written into the
			// Location object that getLastKnownLocation returned.
			double[] doubles = AppUtils.transformCoordinates(bestLocation.getLatitude(), bestLocation.getLongitude());
			bestLocation.setLatitude(doubles[0]);
			bestLocation.setLongitude(doubles[1]);
		}
		return bestLocation;
	}

	public void onViewsBound() {
	}

	public void onLoaded() {
	}

	public boolean needsStatusBarPadding() {
		// Every subclass except MainActivity pads its title by the status bar height; BaseFragment
		// checks this too.
		return !(this instanceof MainActivity);
	}

	@Override
	public final void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Both overloads install the insets listener after the content is set, because
		// setupInsetsListener looks for the first child of the content frame.
		setupInsetsListener();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		setupInsetsListener();
	}

	/**
	 * Builds a one-item list with the POST_NOTIFICATIONS permission object, taken from the
	 * registry cache or created and cached. It resolves the host activity, checks the request
	 * strictly in debuggable builds, adds older-SDK permissions, and then either runs onGranted at
	 * once when all are granted or requests them through a fragment host.
	 */
	public final void requestPostNotificationPermission(Runnable onGranted) {
		ArrayList requestPermissions = new ArrayList();
		IPermission validatedPermission = PermissionRegistry.getPermission(Manifest.permission.POST_NOTIFICATIONS);
		if (validatedPermission == null) {
			validatedPermission = new PostNotificationsPermission();
			PermissionRegistry.permissionCache.put(Manifest.permission.POST_NOTIFICATIONS, validatedPermission);
		}
		// Removing before adding keeps just one copy of the permission in the list.
		requestPermissions.remove(validatedPermission);
		requestPermissions.add(validatedPermission);
		RunnableResultCallback callback = new RunnableResultCallback(onGranted);

		AppServices helper = new AppServices();
		TaskAdapter taskAdapter = new TaskAdapter(13);

		ArrayList permissionList = new ArrayList(requestPermissions);
		Activity activity;
		Context currentContext = this;

		// 如果这个 Context 不是 Activity 对象，则需要进行转换处理
		while (true) {
			// Unwraps ContextWrapper base contexts until an Activity is found; a null base context
			// or a context that is not a wrapper gives null. Since this is an Activity, the first
			// pass ends the loop.
			if (currentContext instanceof Activity) {
				activity = (Activity) currentContext;
				break;
			}

			if (currentContext instanceof ContextWrapper) {
				currentContext = ((ContextWrapper) currentContext).getBaseContext();

				if (currentContext != null) {
					continue;
				}
			}

			activity = null;
			break;
		}

		if (AdConfig.debuggable == null) {
			// Computed once from the application flags and cached in AdConfig for later calls.
			AdConfig.debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		}

		// 调试包中校验请求参数
		if (AdConfig.debuggable) {
			// In debuggable builds, misuse fails fast with exceptions; release builds skip every
			// check down to the permission loop.
			if (activity == null) {
				throw new IllegalArgumentException("The instance of the context must be an activity object");
			}

			if (activity.isFinishing()) {
				throw new IllegalStateException("The activity has been finishing, please manually determine the status of the activity");
			}

			if (activity.isDestroyed()) {
				throw new IllegalStateException("The activity has been destroyed, please manually determine the status of the activity");
			}

			String packagePath = getApplicationInfo().sourceDir;
			AssetManager assetManager = getAssets();
			int assetCookie = 0;

			// 获取 APK 路径对应的 AssetManager cookie
			findCookie:
			{
				try {
					// On apps targeting API 28 or higher and running on API 28–29,
					// findCookieForPath is reached by calling getDeclaredMethod through
					// reflection. Otherwise, or if that gives null, addAssetPath is called and its
					// return value is used as the cookie. Any reflection failure leaves the cookie
					// at 0.
					if (getApplicationInfo().targetSdkVersion >= 28) {
						int sdkInt = Build.VERSION.SDK_INT;
						if (sdkInt >= 28 && sdkInt < 30) {
							Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
							getDeclaredMethod.setAccessible(true);
							Method findCookieForPath = (Method) getDeclaredMethod.invoke(
									AssetManager.class, "findCookieForPath", new Class[]{String.class});
							if (findCookieForPath != null) {
								findCookieForPath.setAccessible(true);
								Integer cookie = (Integer) findCookieForPath.invoke(getAssets(), packagePath);
								if (cookie != null) {
									assetCookie = cookie;
									break findCookie;
								}
							}
						}
					}
					Integer cookie = (Integer) assetManager.getClass().getDeclaredMethod(
							"addAssetPath", String.class).invoke(assetManager, packagePath);
					if (cookie != null) {
						assetCookie = cookie;
					}
				} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
					e.printStackTrace();
					assetCookie = 0;
				}
			}

			XmlPermissionConfig xmlPermissionConfig = null;
			// With cookie 0 no config is loaded, and xmlPermissionConfig stays null. A loaded
			// config is kept only if PermissionUtils.isPackageAllowed accepts its package name for
			// this app.
			if (assetCookie != NO_VALUE) {
				try {
					XmlPermissionConfig xmlConfig = PrefsHelper.loadXmlPermissions(this, assetCookie);
					if (PermissionUtils.isPackageAllowed(getPackageName(), xmlConfig.packageName)) {
						xmlPermissionConfig = xmlConfig;
					}
				} catch (IOException | XmlPullParserException e) {
					e.printStackTrace();
				}
			}

			// The list here always holds the one notification permission added above.
			if (permissionList.isEmpty()) {
				throw new IllegalArgumentException("The requested permission cannot be empty");
			}

			for (Object object : permissionList) {
				IPermission iPermission = (IPermission) object;
				Class clazz = iPermission.getClass();
				String className = clazz.getName();
				Field creatorField;
				try {
					// Each permission class must declare a static CREATOR field that can be read,
					// is a Parcelable.Creator, has exactly one generic argument that is the
					// permission class or a subclass, and returns a non-null array from
					// newArray(0); each rule breaks with its own IllegalArgumentException.
					creatorField = iPermission.getClass().getDeclaredField("CREATOR");
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
					creatorField = null;
				}

				if (creatorField == null) {
					throw new IllegalArgumentException("This permission class does not define the CREATOR field");
				}

				Object creator;
				try {
					creator = creatorField.get(null);
				} catch (Exception e) {
					throw new IllegalArgumentException("The CREATOR field in the " + className + " has an access exception. Please modify CREATOR field with \"public static final\"");
				}

				if (!(creator instanceof Parcelable.Creator)) {
					throw new IllegalArgumentException("The CREATOR field in this " + className + " is not of type " + Parcelable.Creator.class.getName());
				}

				Type genericType = creatorField.getGenericType();
				if (!(genericType instanceof ParameterizedType)) {
					throw new IllegalArgumentException("The generic type defined for the CREATOR field in this " + className + " is empty");
				}

				Type[] genericArguments = ((ParameterizedType) genericType).getActualTypeArguments();
				if (genericArguments.length != 1) {
					throw new IllegalArgumentException("The number of generics defined in the CREATOR field of this " + className + " can only be one");
				}

				Type type = genericArguments[0];
				if (!(type instanceof Class) || !clazz.isAssignableFrom((Class) type)) {
					throw new IllegalArgumentException("The generic type defined in the CREATOR field of this " + className + " is incorrect");
				}

				if (((Parcelable.Creator) creator).newArray(0) == null) {
					throw new IllegalArgumentException("The newArray method of the CREATOR field in this " + className + " returns an empty value. This method cannot return an empty value");
				}

				iPermission.s(activity, permissionList, xmlPermissionConfig);
			}
		}

		if (!PermissionUtils.isActivityUnavailable(activity)) {
			// 低版本系统上补充对应的旧权限
			synchronized (PermissionUtils.class) {
				// When the running SDK is below a permission's m() value, each entry of its w()
				// list that is not already requested is inserted right after it. The index moves
				// past the inserted entries, so they are not expanded themselves: [A] with w() =
				// [B, C] becomes [A, B, C], and the loop ends when the index reaches 3.
				int index = -1;
				while (true) {
					index++;
					if (index >= permissionList.size()) {
						break;
					}
					IPermission permission = (IPermission) permissionList.get(index);
					if (Build.VERSION.SDK_INT >= permission.m()) {
						continue;
					}
					List oldPermissions = permission.w();
					if (oldPermissions != null) {
						// A non-null result must be an ArrayList, or this cast throws.
						ArrayList oldPermissionList = (ArrayList) oldPermissions;
						if (oldPermissionList.isEmpty()) {
							continue;
						}
						for (Object object : oldPermissionList) {
							IPermission oldPermission = (IPermission) object;
							if (PermissionUtils.containsPermission(permissionList, oldPermission)) {
								continue;
							}
							index++;
							permissionList.add(index, oldPermission);
						}
					}
				}
			}

			// When everything is already granted, onGranted runs at once on this thread and no
			// request is made.
			if (PermissionUtils.isAllGranted(this, permissionList)) {
				new ArrayList();
				callback.action.run();
			} else {
				PermissionRequestHost permissionRequestHost;
				// A FragmentActivity gets a host on its support fragment manager, passing 1; any
				// other activity uses the platform fragment manager, passing 0.
				if (activity instanceof FragmentActivity) {
					FragmentActivity fragmentActivity = (FragmentActivity) activity;
					permissionRequestHost = new PermissionRequestHost(fragmentActivity.getSupportFragmentManager(), 1, fragmentActivity);
				} else {
					permissionRequestHost = new PermissionRequestHost(activity.getFragmentManager(), 0, activity);
				}

				helper.requestPermissions(activity, permissionList, permissionRequestHost, taskAdapter, callback);
			}
		}
	}

	/**
	 * Runs in three stages: window flags that let content draw under the status bar, light or dark
	 * status bar icons, and top padding on the cl_title view. Values found once are cached in
	 * static StatusBarHelper fields and reused by every later activity.
	 */
	public final void setupStatusBar() {
		String[] romKeywords = StatusBarHelper.romKeywords;
		Window window = getWindow();
		int sdkInt = Build.VERSION.SDK_INT;
		// On devices whose brand contains "essential" and that run below API 26, the window flag
		// stage is skipped entirely.
		if (!StatusBarHelper.deviceBrand.contains("essential") || sdkInt >= 26) {
			if (sdkInt >= 28) {
				View decorView = window.getDecorView();
				if (decorView != null) {
					// A cutout can be read only once the decor view is attached; before that,
					// WindowAttachListener is registered to handle the window when it attaches.
					if (ViewCompat.isAttachedToWindow(decorView)) {
						if (decorView.getRootWindowInsets() != null
								&& decorView.getRootWindowInsets().getDisplayCutout() != null) {
							WindowManager.LayoutParams attributes = window.getAttributes();
							CutoutHelper.applyCutoutMode(attributes);
							window.setAttributes(attributes);
						}
					} else {
						decorView.addOnAttachStateChangeListener(new WindowAttachListener(window));
					}
				}
			}
			// Otherwise the fallback is the translucent status flag. This branch lays content out
			// under the status bar and colors the bar itself.
			if (!StatusBarHelper.isLegacyRom() && (TextUtils.isEmpty(StatusBarHelper.romVersion) || sdkInt >= 23)) {
				window.getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
				if (sdkInt >= 23) {
					String model = Build.MODEL;
					// The two matched models, and every device below API 23, get 1073741824
					// (0x40000000), which is black at alpha 0x40; other devices get a fully
					// transparent bar (0).
					if ((model == null || !model.toLowerCase().contains("zuk z1"))
							&& (model == null || !model.toLowerCase().contains("zte c2016"))) {
						window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
						window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
						window.setStatusBarColor(0);
					} else {
						// 半透明黑色状态栏
						window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
						window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
						window.setStatusBarColor(1073741824);
					}
				} else {
					window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					window.setStatusBarColor(1073741824);
				}
			} else {
				window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}
		}

		// 设置状态栏文字的明暗模式
		lightMode:
		{
			// Non-main activities ask for dark status bar icons (true). MainActivity turns the
			// mode off (false), but only through an already cached method; with type 0 it does
			// nothing.
			if (!isMainActivity()) {
				MyApplication app = MyApplication.app;
				String model = Build.MODEL;
				if (model == null || !model.toLowerCase().contains("zte c2016")) {
					int lightModeType = StatusBarHelper.lightModeType;
					// Caches which method worked: 1 ROM, 2 vendor, 3 system, 0 untried. If the
					// vendor method works in the first activity, the type becomes 2, and later
					// activities call applyVendorLightMode directly.
					if (lightModeType != 0) {
						if (lightModeType == 1) {
							StatusBarHelper.applyRomLightMode(getWindow(), true);
						} else if (lightModeType == 2) {
							StatusBarHelper.applyVendorLightMode(getWindow(), true);
						} else if (lightModeType == 3) {
							StatusBarHelper.applySystemLightMode(getWindow(), true);
						}
					} else {
						romCheck:
						{
							// The ROM method is tried for romVersion v5 to v8 on any API, or for
							// v9 below API 23; every other case goes straight to the vendor
							// method.
							if (!"v9".equals(StatusBarHelper.romVersion) || sdkInt >= 23) {
								String romVersion = StatusBarHelper.romVersion;
								if (!"v5".equals(romVersion) && !"v6".equals(romVersion)
										&& !"v7".equals(romVersion) && !"v8".equals(romVersion)) {
									break romCheck;
								}
							}
							if (StatusBarHelper.applyRomLightMode(getWindow(), true)) {
								StatusBarHelper.lightModeType = 1;
								break lightMode;
							}
						}
						// If the vendor method fails, the system method on API 23 and above is
						// cached as 3 without checking its result; below API 23 the type stays 0,
						// so the next activity tries again.
						if (StatusBarHelper.applyVendorLightMode(getWindow(), true)) {
							StatusBarHelper.lightModeType = 2;
						} else if (sdkInt >= 23) {
							StatusBarHelper.applySystemLightMode(getWindow(), true);
							StatusBarHelper.lightModeType = 3;
						}
					}
				}
			} else {
				int lightModeType = StatusBarHelper.lightModeType;
				if (lightModeType != 0) {
					if (lightModeType == 1) {
						StatusBarHelper.applyRomLightMode(getWindow(), false);
					} else if (lightModeType == 2) {
						StatusBarHelper.applyVendorLightMode(getWindow(), false);
					} else if (lightModeType == 3) {
						StatusBarHelper.applySystemLightMode(getWindow(), false);
					}
				}
			}
		}

		// The padding stage runs only when the layout has a cl_title view.
		int statusBarHeight = getResources().getIdentifier("status_bar_height", "dimen", "android");
		int size = getResources().getDimensionPixelOffset(statusBarHeight);
		if (size != -1 && findViewById(R.id.cl_title) != null) {
			View view = findViewById(R.id.cl_title);
			if (view != null) {
				// -1 means the height has not been worked out yet. It is computed once, by reading
				// the internal dimen class through reflection (preferring status_bar_height_large
				// on legacy ROMs), and cached for all activities.
				if (StatusBarHelper.statusBarHeight == -1) {
					Class clazz;
					Field field = null;
					Object object = null;

					try {
						clazz = Class.forName("com.android.internal.R$dimen");
						object = clazz.newInstance();
						if (StatusBarHelper.isLegacyRom()) {
							try {
								field = clazz.getField("status_bar_height_large");
							} catch (Throwable throwable) {
								throwable.printStackTrace();
							}
						}
						if (field == null) {
							field = clazz.getField("status_bar_height");
						}
					} catch (Throwable e) {
						e.printStackTrace();
					}

					if (field != null && object != null) {
						try {
							int res = Integer.parseInt(field.get(object).toString());
							StatusBarHelper.statusBarHeight = getResources().getDimensionPixelSize(res);
						} catch (Throwable throwable) {
							throwable.printStackTrace();
						}
					}

					boolean isLargeScreen;
					if (StatusBarHelper.screenChecked) {
						isLargeScreen = StatusBarHelper.isLargeScreen;
					} else {
						// The low four bits of screenLayout hold the screen size class, and 3 or
						// more means large or xlarge.
						isLargeScreen = (getResources().getConfiguration().screenLayout & 15) >= 3;
						StatusBarHelper.isLargeScreen = isLargeScreen;
						StatusBarHelper.screenChecked = true;
					}

					// 25 dp in pixels, rounded: density 2.75 gives 68.75 + 0.5, which truncates to
					// 69.
					int statusBarHeightPixels = (int) (getResources().getDisplayMetrics().density * 25 + 0.5);
					// 大屏设备上状态栏高度大于 25dp 时设定为 0
					if (isLargeScreen && StatusBarHelper.statusBarHeight > statusBarHeightPixels) {
						StatusBarHelper.statusBarHeight = 0;
					} else {
						// A height of 0 or less, for example when reflection failed, falls back to
						// 25 dp. It uses densityScale when that is set (not -1), otherwise the
						// display density; density 3.0 gives 75 px.
						if (StatusBarHelper.statusBarHeight <= 0) {
							float scaledDensity = StatusBarHelper.densityScale;
							if (scaledDensity == -1.0F) {
								StatusBarHelper.statusBarHeight = (int) (getResources().getDisplayMetrics().density * 25 + 0.5);
							} else {
								StatusBarHelper.statusBarHeight = (int) (scaledDensity * 25.0F + 0.5F);
							}
						}

					}
				}

				// A large-screen height of 0 leaves the title without top padding.
				view.setPadding(0, StatusBarHelper.statusBarHeight, 0, 0);
			}
		}
	}

	public boolean isMainActivity() {
		return this instanceof MainActivity;
	}
}
