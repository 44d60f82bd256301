/*
 * Observer that turns a list of billing SKU details into saved and displayed prices, with the mode
 * set at construction choosing both what owner is cast to and what is done. Mode 0 reads owner as
 * a TaskDispatcher whose payload leads to SplashActivity, and only saves amounts and currency to
 * preferences. Mode 1 reads owner as a SubscriptionActivity, fills its price fields and adapter
 * rows, saves the amounts, then works out discounts. Any other mode reads owner as a DownloadTask
 * whose host holds a dialog view holder, shows the yearly price there and starts one background
 * DetailsCallback per plan.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.Observer;

import app.callbacks2.DetailsCallback;
import app.callbacks2.DialogViewHolder;
import app.imageload.TaskDispatcher;
import app.messaging.MessageHandler;
import app.glide.Scheduler;
import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.PriceDetails;
import download.DownloadTask;
import prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import location.changer.fake.gps.spoof.emulator.SplashActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.adapter.SubscriptionAdapter;
import location.changer.fake.gps.spoof.emulator.bean.SubscriptionBean;

public final class PriceObserver implements Observer {
   /**
    * Mode and owner must be paired correctly, since each branch casts owner to a different type
    * and a mismatch throws ClassCastException.
    */
   public final int mode;
   public final Object owner;

   public PriceObserver(Object owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onChanged(Object value) {
      int mode = this.mode;
      if (mode != 0) {
         if (mode != 1) {
            // Handles every mode other than 0 and 1; a null or empty list leaves the dialog
            // untouched.
            List list = (List)value;
            if (list != null && list.size() > 0) {
               for(int i = 0; i < list.size(); ++i) {
                  // Entries with no first price details or no product id are skipped; ids are
                  // matched by prefix, so any id beginning with premium_yearly counts as yearly.
                  PriceDetails details = Scheduler.getFirstPriceDetails((AugmentedSkuDetails)list.get(i));
                  if (details != null && ((AugmentedSkuDetails)list.get(i)).getProductId() != null) {
                     if (((AugmentedSkuDetails)list.get(i)).getProductId().startsWith("premium_yearly")) {
                        DownloadTask task = (DownloadTask)this.owner;
                        // The dialog holder is reached through the task's host MessageHandler; its
                        // details field is set first because the price strings below read it back.
                        DialogViewHolder holder = (DialogViewHolder)((MessageHandler)task.host).data;
                        holder.details = details;
                        // Hides the placeholder and loading views and reveals the content, price
                        // and discount views before their text is filled.
                        holder.binding.placeholderView.setVisibility(View.GONE);
                        MessageHandler handler = (MessageHandler)task.host;
                        ((DialogViewHolder)handler.data).binding.loadingView.setVisibility(View.GONE);
                        DialogViewHolder viewHolder = (DialogViewHolder)handler.data;
                        viewHolder.binding.contentView.setVisibility(View.VISIBLE);
                        viewHolder.binding.priceText.setVisibility(View.VISIBLE);
                        viewHolder.binding.discountText.setVisibility(View.VISIBLE);
                        String currencyCode = viewHolder.details.getCurrencyCode();
                        StringBuilder priceBuilder = new StringBuilder(currencyCode);
                        // Micros are divided by one million without rounding, so 59990000 micros
                        // gives about 59.99, followed by a space and the string held in
                        // task.callback.
                        priceBuilder.append(viewHolder.details.getAmountMicros() / 1000000.0F);
                        priceBuilder.append(" ");
                        priceBuilder.append((String)task.callback);
                        String priceText = priceBuilder.toString();
                        StringBuilder discountBuilder = new StringBuilder(currencyCode);
                        discountBuilder.append(DialogViewHolder.formatDiscount(viewHolder, viewHolder.details.getAmountMicros()));
                        String discountText = discountBuilder.toString();
                        viewHolder.binding.priceText.setText(priceText);
                        viewHolder.binding.discountText.setText(discountText);
                        // Runs a DetailsCallback with index 0 on the RxJava io scheduler, then
                        // moves on; quarterly and monthly entries get indexes 1 and 2 but no
                        // dialog update.
                        new tasks.TaskObservable(new DetailsCallback(this, details, 0)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
                        continue;
                     }

                     if (((AugmentedSkuDetails)list.get(i)).getProductId().startsWith("premium_quarterly")) {
                        new tasks.TaskObservable(new DetailsCallback(this, details, 1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
                        continue;
                     }

                     if (((AugmentedSkuDetails)list.get(i)).getProductId().startsWith("premium_monthly")) {
                        new tasks.TaskObservable(new DetailsCallback(this, details, 2)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
                     }
                  }
               }
            }
         } else {
            // Fills SubscriptionActivity fields entry by entry, then computes discounts once the
            // whole list has been read.
            List list = (List)value;
            if (list != null && list.size() > 0) {
               SubscriptionActivity activity = (SubscriptionActivity)this.owner;
               int i = 0;

               while(true) {
                  // Reached only after every entry was processed; an entry with no price details
                  // breaks out earlier and skips the discount step.
                  if (i >= list.size()) {
                     // All prices are known: show the yearly and quarterly savings against the monthly plan.
                     try {
                        // Each plan's price as a percentage of the same span on the monthly plan:
                        // yearly 60000000 and monthly 10000000 micros give
                        // 60000000*100/(10000000*12) = 50, so the yearly discount is 100 - 50 =
                        // 50.
                        float yearRatio = activity.yearDetails.getAmountMicros() * 100.0F / (activity.monthDetails.getAmountMicros() * 12.0F);
                        float quarterRatio = activity.quarterDetails.getAmountMicros() * 100.0F / (activity.monthDetails.getAmountMicros() * 3.0F);
                        // The yearly discount is also stored on the activity; the int cast
                        // truncates, so a ratio of 83.7 becomes 83 and a discount of 17.
                        int yearDiscount = activity.yearDiscount = 100 - (int)yearRatio;
                        SubscriptionAdapter yearAdapter = activity.adapter;
                        ArrayList yearItems = yearAdapter.subscriptions;
                        // Rows are fixed by position (0 yearly, 1 quarterly, 2 monthly), and each
                        // is written only if the adapter list is long enough to hold it.
                        if (yearItems != null && yearItems.size() >= 1) {
                           ((SubscriptionBean)yearItems.get(0)).setDiscount(yearDiscount);
                           yearAdapter.notifyItemChanged(0);
                        }
                        SubscriptionAdapter quarterAdapter = activity.adapter;
                        int quarterDiscount = 100 - (int)quarterRatio;
                        ArrayList quarterItems = quarterAdapter.subscriptions;
                        if (quarterItems != null && quarterItems.size() >= 2) {
                           ((SubscriptionBean)quarterItems.get(1)).setDiscount(quarterDiscount);
                           quarterAdapter.notifyItemChanged(1);
                        }
                        SubscriptionAdapter adapter = activity.adapter;
                        // Loading is cleared and the whole adapter refreshed only when both
                        // discounts were computed without an exception.
                        adapter.loading = false;
                        adapter.notifyDataSetChanged();
                        break;
                     } catch (Exception e) {
                        break;
                     }
                  }

                  PriceDetails details = Scheduler.getFirstPriceDetails((AugmentedSkuDetails)list.get(i));
                  // Stops the whole loop, so later entries are not read and the discount step
                  // never runs.
                  if (details == null) {
                     break;
                  }

                  // Set before each row's price string is built, so each row carries its own
                  // entry's currency prefix.
                  activity.currency = details.getCurrencyCode();
                  if (((AugmentedSkuDetails)list.get(i)).getProductId() != null) {
                     if (((AugmentedSkuDetails)list.get(i)).getProductId().startsWith("premium_yearly")) {
                        activity.yearDetails = details;
                        // priceDetails is set only for the yearly plan and supplies the currency
                        // code saved below.
                        activity.priceDetails = details;
                        // Rounds to two decimals: 12345678 micros gives 12.345678, times 100 is
                        // 1234.5678, rounded to 1235, divided back to 12.35.
                        activity.yearPrice = (float)Math.round(details.getAmountMicros() / 1000000.0F * 100.0F) / 100.0F;
                        SubscriptionAdapter adapter = activity.adapter;
                        String price = activity.currency + activity.yearPrice;
                        ArrayList items = adapter.subscriptions;
                        if (items != null && items.size() >= 1) {
                           ((SubscriptionBean)items.get(0)).setPrice(price);
                           adapter.notifyItemChanged(0);
                        }
                        // Saves the raw micros, then the currency code in the preferences named
                        // after the package; commit writes synchronously on the calling thread.
                        PrefsHelper.putLong(activity.getApplicationContext(), "YEAR_AMOUNT_MICRO", activity.yearDetails.getAmountMicros());
                        Context context = activity.getApplicationContext();
                        String currencyCode = activity.priceDetails.getCurrencyCode();
                        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), 0).edit();
                        editor.putString("CURRENCY_CODE", currencyCode);
                        editor.commit();
                     } else if (((AugmentedSkuDetails)list.get(i)).getProductId().startsWith("premium_quarterly")) {
                        activity.quarterDetails = details;
                        float amount = details.getAmountMicros() / 1000000.0F;
                        SubscriptionAdapter adapter = activity.adapter;
                        String price = activity.currency + (float)Math.round(amount * 100.0F) / 100.0F;
                        ArrayList items = adapter.subscriptions;
                        if (items != null && items.size() >= 2) {
                           ((SubscriptionBean)items.get(1)).setPrice(price);
                           adapter.notifyItemChanged(1);
                        }
                        PrefsHelper.putLong(activity.getApplicationContext(), "QUARTERLY_AMOUNT_MICRO", activity.quarterDetails.getAmountMicros());
                     } else if (((AugmentedSkuDetails)list.get(i)).getProductId().startsWith("premium_monthly")) {
                        activity.monthDetails = details;
                        float amount = details.getAmountMicros() / 1000000.0F;
                        SubscriptionAdapter adapter = activity.adapter;
                        String price = activity.currency + (float)Math.round(amount * 100.0F) / 100.0F;
                        ArrayList items = adapter.subscriptions;
                        if (items != null && items.size() >= 3) {
                           ((SubscriptionBean)items.get(2)).setPrice(price);
                           adapter.notifyItemChanged(2);
                        }
                        PrefsHelper.putLong(activity.getApplicationContext(), "MONTHLY_AMOUNT_MICRO", activity.monthDetails.getAmountMicros());
                     }
                  }

                  ++i;
               }
            }
         }

         return;
      } else {
         // Only saves amounts, with no UI update; each matching entry writes its own key, and
         // plans absent from the list keep whatever was stored before.
         List list = (List)value;
         if (list != null && list.size() > 0) {
            int i = 0;

            while(true) {
               if (i >= list.size()) {
                  return;
               }

               PriceDetails details = Scheduler.getFirstPriceDetails((AugmentedSkuDetails)list.get(i));
               if (details != null && ((AugmentedSkuDetails)list.get(i)).getProductId() != null) {
                  TaskDispatcher dispatcher = (TaskDispatcher)this.owner;
                  if (((AugmentedSkuDetails)list.get(i)).getProductId().startsWith("premium_yearly")) {
                     // Only the yearly entry also saves its currency code, in the preferences
                     // named after the package.
                     PrefsHelper.putLong(((SplashActivity)((MessageHandler)dispatcher.payload).data).getApplicationContext(), "YEAR_AMOUNT_MICRO", details.getAmountMicros());
                     Context context = ((SplashActivity)((MessageHandler)dispatcher.payload).data).getApplicationContext();
                     String currencyCode = details.getCurrencyCode();
                     SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), 0);
                     SharedPreferences.Editor editor = preferences.edit();
                     editor.putString("CURRENCY_CODE", currencyCode);
                     editor.commit();
                  } else if (((AugmentedSkuDetails)list.get(i)).getProductId().startsWith("premium_quarterly")) {
                     PrefsHelper.putLong(((SplashActivity)((MessageHandler)dispatcher.payload).data).getApplicationContext(), "QUARTERLY_AMOUNT_MICRO", details.getAmountMicros());
                  } else if (((AugmentedSkuDetails)list.get(i)).getProductId().startsWith("premium_monthly")) {
                     PrefsHelper.putLong(((SplashActivity)((MessageHandler)dispatcher.payload).data).getApplicationContext(), "MONTHLY_AMOUNT_MICRO", details.getAmountMicros());
                  } else if (((AugmentedSkuDetails)list.get(i)).getProductId().equals("christmas_yearly")) {
                     PrefsHelper.putLong(((SplashActivity)((MessageHandler)dispatcher.payload).data).getApplicationContext(), "christmas_yearly", details.getAmountMicros());
                  }
               }

               ++i;
            }
         }
      }
   }
}
