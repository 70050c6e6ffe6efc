/*
 * Main menu that launches either the edge-lighting screen or the always-on-display screen, shows
 * banner ads, and sells a one-time remove-ads item through Google Play Billing. On Android 13 and
 * up, each launch button first needs the notification permission. It then goes through
 * checkPermission, which needs overlay permission, reads saved colours and sizes from one of two
 * SharedPreferences files, builds a Theme and passes it in a Bundle. The click field carries which
 * button was pressed into checkPermission. Purchase results from the startup query, the update
 * listener and acknowledgement can each save the REMOVE_ADS flag in FastSave and hide the ad
 * views.
 */
package com.fenvadex.edgebordermusic.lc;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.test.espresso.core.internal.deps.guava.collect.ImmutableList;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.appizona.yehiahd.fastsave.FastSave;
import com.fenvadex.edgebordermusic.lc.models.Theme;

import java.util.List;

public class HomeActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    /**
     * Screen width in pixels, read once in onCreate and used by checkPermission to derive position
     * values for the Theme.
     */
    int width = 0;
    RelativeLayout ad_layout, rel_banner, rel_rect_banner, setting_main_layout, rl_main, rl_act;
    ImageView ads, img_info;
    ConnectivityManager cm;
    LinearLayout edgeLight;
    LinearLayout aod;
    /**
     * Holds "edgelight" or "aod", set by the matching button just before checkPermission runs.
     * checkPermission picks its branch by this value.
     */
    String click;
    /**
     * Created in InAppBillingSetup and shared by the purchase query, the purchase flow and
     * acknowledgement.
     */
    private BillingClient mBillingClient;
    CardView info;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        edgeLight = findViewById(R.id.edgeLight);
        aod = findViewById(R.id.aod);
        cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Builds the billing client, starts its connection and immediately queries owned
        // purchases.
        InAppBillingSetup();

        rel_banner = findViewById(R.id.rel_banner);
        rel_rect_banner = findViewById(R.id.rel_rect_banner);
        rl_main = findViewById(R.id.rel_main);
        setting_main_layout = findViewById(R.id.setting_main_layout);
        rl_act = findViewById(R.id.rl_act);
        ad_layout = findViewById(R.id.ad_layout);

        img_info = findViewById(R.id.img_info);
        ads = findViewById(R.id.img_ads);
        img_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, InfoActivity.class);
                startActivity(intent);
            }
        });

        ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConformPurchaseDialog();
            }
        });
        // The width comes from the default display's metrics.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        getResources().getDimensionPixelSize(resourceId);


        edgeLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Android 13 (TIRAMISU) and up, a missing notification permission is requested
                // with code 100 and the press does nothing more. The user taps again after
                // granting, and the else branch then launches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 100);

                    } else {
                        click = "edgelight";
                        checkPermission();
                        // Marks the pressed button. onResume resets both buttons to main_border
                        // when the user comes back.
                        edgeLight.setBackgroundResource(R.drawable.girdent_border);
                    }
                } else {
                    click = "edgelight";
                    checkPermission();
                    edgeLight.setBackgroundResource(R.drawable.girdent_border);
                }

            }
        });

        aod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

                        requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 100);
                    } else {
                        aod.setBackgroundResource(R.drawable.girdent_border);
                        click = "aod";
                        checkPermission();

                    }
                } else {
                    aod.setBackgroundResource(R.drawable.girdent_border);
                    click = "aod";
                    checkPermission();
                }
            }
        });


    }

    /**
     * Without overlay permission, this opens the system overlay settings for this package with
     * request code 555. The class has no result handler for that code, so after granting, the user
     * presses the button again. Otherwise it launches the screen chosen by click.
     */
    public void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(HomeActivity.this)) {
                // Ask the user to allow drawing over other apps first
                Uri uri = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
                startActivityForResult(intent, 555);


            } else {
                if (click.equals("edgelight")) {
                    // The edge-light screen reads the "Edge_Color" file with "Edge_"-prefixed
                    // keys, falling back to the defaults shown when nothing was saved.
                    SharedPreferences sharedPreferences = getSharedPreferences("Edge_Color", MODE_PRIVATE);
                    String firstColor = sharedPreferences.getString("Edge_name", "#0F5096");
                    String secondColor = sharedPreferences.getString("Edge_name1", "#0F5096");
                    String thirdColor = sharedPreferences.getString("Edge_name2", "#0F5096");
                    String fourColor = sharedPreferences.getString("Edge_name3", "#0F5096");
                    String fiveColor = sharedPreferences.getString("Edge_name4", "#0F5096");
                    String sixColor = sharedPreferences.getString("Edge_name5", "#0F5096");
                    int size = sharedPreferences.getInt("Edge_sizee", 20);
                    int speed = sharedPreferences.getInt("Edge_speed", 5);
                    int cornerTop = sharedPreferences.getInt("Edge_top", 0);
                    int cornerBottom = sharedPreferences.getInt("Edge_bottom", 0);
                    String mode = sharedPreferences.getString("Edge_style", "line");


                    // Positions depend on the screen width. For example, width 1080 gives startX =
                    // startY = 540 - 200 = 340 and two = 540. All the other values are fixed.
                    int startX = width / 2 - 200;
                    int startY = width / 2 - 200;
                    int width1 = 150;
                    int height = 50;
                    int endX = 50;
                    boolean reverse = false;
                    int two = width / 2;
                    int four = 100;
                    int speed1 = 60;
                    int startX1 = 60;
                    int endY = 50;
                    int width2 = 100;
                    int height1 = 50;
                    int sixRadius1 = 30;
                    int six = 30;

                    // Color.parseColor throws IllegalArgumentException for a saved string it
                    // cannot parse. The sixth colour fills both of the last two slots, so the
                    // array has seven entries.
                    Theme theme = new Theme(0, "Custem color  ", speed, size, cornerTop, cornerBottom, new int[]{Color.parseColor(firstColor), Color.parseColor(secondColor),
                            Color.parseColor(thirdColor), Color.parseColor(fourColor), Color.parseColor(fiveColor), Color.parseColor(sixColor), Color.parseColor(sixColor)},
                            mode, 0, "#000000", "", startX, startY, width1, height, endX, reverse, two, four, speed1, startX1, endY, "No", width2,
                            height1, sixRadius1, six, "No");
                    Intent intent = new Intent(this, EdgeLightsOnMusicActivity.class);
                    Bundle bundle = new Bundle();
                    // The Theme travels as a Serializable under key "theme", inside a Bundle
                    // stored as the extra "bundle".
                    bundle.putSerializable("theme", theme);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);


                } else if (click.equals("aod")) {
                    // The AOD screen uses a separate "Color" file with unprefixed keys, so the two
                    // screens keep independent settings.
                    SharedPreferences sharedPreferences = getSharedPreferences("Color", MODE_PRIVATE);
                    String firstColor = sharedPreferences.getString("name", "#E74032");
                    String secondColor = sharedPreferences.getString("name1", "#E74032");
                    String thirdColor = sharedPreferences.getString("name2", "#E74032");
                    String fourColor = sharedPreferences.getString("name3", "#E74032");
                    String fiveColor = sharedPreferences.getString("name4", "#E74032");
                    String sixColor = sharedPreferences.getString("name5", "#E74032");
                    int size = sharedPreferences.getInt("sizee", 20);
                    int speed = sharedPreferences.getInt("speed", 5);
                    int cornerTop = sharedPreferences.getInt("top", 0);
                    int cornerBottom = sharedPreferences.getInt("bottom", 0);
                    String mode = sharedPreferences.getString("style", "line");

                    // These are the same derived and fixed values as in the edge-light branch.
                    int startX = width / 2 - 200;
                    int startY = width / 2 - 200;
                    int width1 = 150;
                    int height = 50;
                    int endX = 50;
                    boolean reverse = false;
                    int two = width / 2;
                    int four = 100;
                    int speed1 = 60;
                    int startX1 = 60;
                    int endY = 50;
                    int width2 = 100;
                    int height1 = 50;
                    int sixRadius1 = 30;
                    int six = 30;


                    Theme theme = new Theme(0, "Custem color  ", speed, size, cornerTop, cornerBottom, new int[]{Color.parseColor(firstColor), Color.parseColor(secondColor),
                            Color.parseColor(thirdColor), Color.parseColor(fourColor), Color.parseColor(fiveColor), Color.parseColor(sixColor), Color.parseColor(sixColor)},
                            mode, 0, "#000000", "", startX, startY, width1, height, endX, reverse, two, four, speed1, startX1, endY, "No", width2,
                            height1, sixRadius1, six, "No");
                    Intent intent = new Intent(this, AODMusicActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("theme", theme);
                    intent.putExtra("bundle", bundle);
                    // Only the AOD launch adds FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);


                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled here, which is the notification request made by both
        // launch buttons.
        if (requestCode == 100) {
            // When the permission is denied, a dialog offers the app's details settings, where the
            // user can enable notifications manually. Any other outcome shows the toast.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Notification Permission")
                        .setMessage("Please allow notification permission to show notification")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(uri);
                                startActivity(intent);
                                dialogInterface.dismiss();
                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            } else {
                Toast.makeText(HomeActivity.this, "Notification Permission Granted", Toast.LENGTH_SHORT).show();
            }

        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the immersive flags are reapplied whenever the user returns to
        // this screen.
        fullScreen();
    }


    private void fullScreen() {

        // Hides the navigation bar in immersive mode. A swipe from the edge brings it back
        // temporarily.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the highlight left by the last button press.
        edgeLight.setBackgroundResource(R.drawable.main_border);
        aod.setBackgroundResource(R.drawable.main_border);
        // Runs on every resume, so ad placement, online state and the purchase flag are rechecked
        // each time the screen is shown.
        AdMobConsent();

    }

    private void AdMobConsent() {

        eu_consent_Helper.is_ad_closed = true;
        AdsProcess();
        ShowHideAdFreeIcon();
    }

    private void AdsProcess() {
        // Non-Google-Play users get no ads and no remove-ads icon.
        if (ACApplication.IsGooglePlayUser())
            LoadBannerOrRectBanner();
        else
            HideViews();
    }

    private void HideViews() {
        ad_layout.setVisibility(View.GONE);
        ads = findViewById(R.id.img_ads);
        ads.setVisibility(View.GONE);
    }


    private void LoadBannerOrRectBanner() {
        // View heights are zero before layout, so the measurement waits for the next global layout
        // pass. The listener removes itself so it runs once per call. Each resume registers a new
        // listener.
        rl_main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl_main.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Free vertical space is the main layout height minus the settings block, one
                // normalPadding and rl_act. For example, 1800 - 1000 - 40 - 300 = 460 px, which
                // picks the rectangle ad if ad_rectangle_height is 250 px.
                double rect_banner = rl_main.getHeight() - setting_main_layout.getHeight() - getResources().getDimensionPixelSize(R.dimen.normalPadding) - rl_act.getHeight();
                if (rect_banner > getResources().getDimensionPixelSize(R.dimen.ad_rectangle_height)) {
                    LoadBannerRectangleAd();
                    // Only the container for the chosen ad kind stays visible.
                    rel_banner.setVisibility(View.GONE);
                } else {
                    LoadBannerAd();
                    rel_rect_banner.setVisibility(View.GONE);
                }
            }
        });
    }

    private void LoadBannerAd() {
        // Both ad kinds are handed the same ad_layout container.
        AdNetworkClass.ShowBannerAd(HomeActivity.this, findViewById(R.id.ad_layout));
    }

    private void LoadBannerRectangleAd() {
        AdNetworkClass.ShowBannerRectangleAd(HomeActivity.this, findViewById(R.id.ad_layout));
    }

    private void ShowHideAdFreeIcon() {
        // The remove-ads icon is visible only when the device is online, the user is a Google Play
        // user and REMOVE_ADS has not been saved. Every other combination hides it.
        if (EUGeneralClass.isOnline(HomeActivity.this)) {
            if (ACApplication.IsGooglePlayUser()) {
                if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                    ads.setVisibility(View.VISIBLE);
                } else {
                    ads.setVisibility(View.GONE);
                }
            } else {
                ads.setVisibility(View.GONE);
            }
        } else {
            ads.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {

        // Back does not finish this screen. It opens ExitActivity, which decides whether to quit
        // or return.
        startActivity(new Intent(HomeActivity.this, ExitActivity.class));

    }


    private void InAppBillingSetup() {
        // The billing library requires pending purchases to be enabled before build.
        // setListener(this) routes purchase results to onPurchasesUpdated.
        PendingPurchasesParams enableOneTimeProducts = PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build();
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases(enableOneTimeProducts)
                .setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

            }


            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        queryPurchases();
    }

    /**
     * Reuses the dialog_rate layout and overwrites its header, message and button texts for the
     * purchase prompt.
     */
    private void ConformPurchaseDialog() {



        final Dialog conform_dialog = new Dialog(HomeActivity.this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);

        final Button dialog_conform_btn_yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        final Button dialog_conform_btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        final TextView dialog_conform_txt_header = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        final TextView dialog_conform_txt_message = conform_dialog.findViewById(R.id.dialog_conform_txt_message);

        dialog_conform_txt_header.setText("In-App Purchase");
        dialog_conform_txt_message.setText("With purchasing this item all ads from application will be removed.");
        dialog_conform_btn_yes.setText("Purchase");
        dialog_conform_btn_no.setText("Cancel");


        dialog_conform_btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exceptions from starting the purchase are printed, and the dialog is dismissed
                // either way.
                try {
                    InAppPurchase();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                conform_dialog.dismiss();
            }
        });

        dialog_conform_btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conform_dialog.dismiss();
            }
        });

        conform_dialog.show();



    }


    private void InAppPurchase() {
        // Requests details for a single INAPP product whose id is
        // eu_consent_Helper.remove_ads_sku.
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(eu_consent_Helper.remove_ads_sku)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                // The billing flow starts only for a returned product whose id matches the SKU. An
                // empty list does nothing. The user's choice arrives later in onPurchasesUpdated.
                for (ProductDetails item : productDetailsList) {
                    String id = item.getProductId();
                    if (eu_consent_Helper.remove_ads_sku.equals(id)) {


                        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                                ImmutableList.of(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(item)
                                                .build()
                                );

                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build();
                        mBillingClient.launchBillingFlow(HomeActivity.this, billingFlowParams);
                    }
                }
            }
        });

    }


    private void queryPurchases() {
        mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                new PurchasesResponseListener() {

                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                        // A null list leaves the ad state unchanged.
                        if (purchases == null) {
                            return;
                        }
                        if (!purchases.isEmpty()) {
                            for (Purchase purchase : purchases) {
                                // Any returned purchase that lists the remove-ads SKU saves the
                                // flag and hides the ad views, so the item is restored on each
                                // launch.
                                if (purchase.getProducts().contains(eu_consent_Helper.remove_ads_sku))
                                {
                                    FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                                    HideViews();
                                }
                            }
                        }
                    }

                }
        );
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        // On OK with a list, each purchase goes to handlePurchase. A cancel does nothing. Already
        // owned saves the flag directly. Any other response code is ignored.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
            HideViews();
        }
    }

    private void handlePurchase(Purchase purchase) {
        // Only purchases in the PURCHASED state are handled. Other states change nothing here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                    // Logs the acknowledgement response code and debug message.
                    Log.e("result", billingResult.getResponseCode()+"::"+billingResult.getDebugMessage());
                    // Here the flag is saved as soon as acknowledgement returns OK, without
                    // checking the product id.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                        HideViews();

                    }
                }

            };

            // A new purchase is acknowledged first and the ads are removed in the callback. An
            // already acknowledged purchase removes ads directly, but only if it lists the SKU.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            } else {
                if (purchase.getProducts().contains(eu_consent_Helper.remove_ads_sku)) {
                    FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                    HideViews();
                }
            }

        }
    }



}
