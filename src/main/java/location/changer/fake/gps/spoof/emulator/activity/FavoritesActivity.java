/*
 * Favourites screen. init wires an adapter whose save callbacks and item clicks return to this
 * activity, then loadFavorites reads the saved places off the main thread and delivers them to a
 * callback adapter on the main thread. Renaming opens the add-favourite dialog in mode 1, and
 * removing asks for confirmation first. Each change reloads the whole list. Picking a row hands
 * its bean to a runnable whose mode depends on whether this screen was started for a result.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.OnItemClickListener;
import app.billing.CallbackAdapter;
import app.callbacks2.FavoriteSaveListener;
import app.events.AddressResolver;
import app.joystick.listeners.FavoriteLocationRunnable;
import app.joystick.listeners.FavoritesClickListener;
import app.location.MultiCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.adapter.FavoritesRecyclerViewAdapter;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.dialog.AddFavoriteDialog;
import tasks.TaskObservable;

/** The saved favorites: pick, rename or remove. */
public class FavoritesActivity extends BaseActivity implements OnItemClickListener, FavoriteSaveListener {
    public FavoritesRecyclerViewAdapter adapter;
    public AddressResolver addressResolver;
    public boolean favoritesReported;

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorites;
    }

    @Override
    public void init() {
        // The resolver must exist before loadFavorites, which builds its loader from it.
        addressResolver = new AddressResolver(this);
        adapter = new FavoritesRecyclerViewAdapter(this);
        adapter.callback = this;
        adapter.itemClickListener = this;
        adapter.emptyView = findViewById(R.id.empty_view);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(new FavoritesClickListener(this, 0));
        loadFavorites();
    }

    public final void loadFavorites() {
        MultiCallback loader = new MultiCallback(addressResolver, 0);
        // Loading runs on the io scheduler and delivery on the main thread. Errors go to RxJava's
        // missing-error handler and are not handled here.
        new TaskObservable(loader::loadFavorites).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackAdapter(this, 8)::accept, Functions.ON_ERROR_MISSING);
    }

    public final boolean isClosing() {
        return isGone();
    }

    public final void onViewClicked(View view) {
        finish();
    }

    public final void rename(LocationBean bean) {
        AddFavoriteDialog.create(1, bean).show(getSupportFragmentManager(), "AddFavoriteDialog");
    }

    public final void confirmRemove(LocationBean bean) {
        Dialog dialog = new Dialog(this, R.style.DeleteDialogTheme);
        dialog.setContentView(R.layout.dialog_confirm_delete_layout);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            dialog.dismiss();
            // The dialog is dismissed first. The favourite is then removed by id and the list
            // reloaded so the row disappears.
            addressResolver.removeFavorite(bean.getId());
            loadFavorites();
        });
        dialog.show();
    }

    @Override
    public void onFavoriteSaved(LocationBean bean) {
        loadFavorites();
    }

    @Override
    public void onItemClick(int position) {
        // Mode 0 when a calling activity waits for a result, 1 otherwise; the bean is looked up by
        // the clicked position.
        new FavoriteLocationRunnable(this, (LocationBean) adapter.dataList.get(position), getCallingActivity() != null ? 0 : 1).run();
    }
}
