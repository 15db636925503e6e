/*
 * Shows the details of one SpecInfo received through the launching Intent under the "specInfo"
 * key: background colours, face-parameter check items, print support, spec name, dpi, pixel size,
 * millimetre size and format. init reads and checks the extra, binds two lazily created adapters
 * to their RecyclerViews and fills every text view. setupClickListeners wires an expand/collapse
 * toggle and a take-photo button that forwards the same SpecInfo to CameraActivity. The toggle and
 * init share expandedItems, which holds the full face-parameter list while the check adapter shows
 * either all of it or only its first four entries.
 */
package com.cymezo.institutemaker.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import app.ids.ViewIds;
import app.adapter2.CheckItemAdapter;
import app.adapter2.ColorAdapter;
import app.idphoto.task.BaseActivity;
import app.util.ViewExtKt;

import com.cymezo.IDphotomaker.R;
import com.cymezo.comm.model.SpecInfo;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 规格详情界面 */
public final class SpecDetailsActivity extends BaseActivity {
  /**
   * The raw Lazy forces a cast on each getValue; the adapter itself is built by the factory on
   * first access.
   */
  public final Lazy backgroundAdapter = LazyKt.lazy(SpecBackgroundAdapterFactory.INSTANCE);
  public final Lazy checkItemAdapter = LazyKt.lazy(SpecCheckAdapterFactory.INSTANCE);
  /**
   * Filled only in init from the face parameters, and never cleared or refilled here.
   */
  public final List<String> expandedItems = new ArrayList<>();

  /**
   * Assigned in init only after the extra passes the type check; it stays null until then.
   */
  public SpecInfo specInfo;

  public SpecDetailsActivity() {
    super(R.layout.activity_spec_details);
  }

  @Override
  public void setupClickListeners() {
    LinearLayout layoutExpansion = findViewById(ViewIds.layout_expansion);
    ViewExtKt.clickWithDebounce(
        layoutExpansion,
        new Function0<Unit>() {
          @Override
          public Unit invoke() {
            // Fewer rows shown than stored means the list is collapsed, so this click expands it;
            // e.g. with 7 stored and 4 shown it shows all 7, and the next click sees 7 < 7 as
            // false and collapses back to 4.
            if (checkAdapterOf(SpecDetailsActivity.this).dataList.size()
                < expandedItems.size()) {
              // Mask 2 marks the boolean argument as not given, so the adapter's default for it
              // applies rather than the false written here.
              BaseItemAdapter.updateData$default(getCheckItemAdapter(), expandedItems, false, 2, null);
              ((TextView) findViewById(ViewIds.tv_expansion)).setText("收起选项");
              ((ImageView) findViewById(ViewIds.iv_expansion))
                  .setImageResource(R.mipmap.ic_put_away);
            } else {
              BaseItemAdapter.updateData$default(
                  getCheckItemAdapter(), expandedItems.subList(0, 4), false, 2, null);
              ((TextView) findViewById(ViewIds.tv_expansion)).setText("展开选项");
              ((ImageView) findViewById(ViewIds.iv_expansion))
                  .setImageResource(R.mipmap.ic_unfolded);
            }
            return Unit.INSTANCE;
          }
        });

    Button btTakePhoto = findViewById(ViewIds.bt_take_photo);
    ViewExtKt.clickWithDebounce(
        btTakePhoto,
        new Function0<Unit>() {
          @Override
          public Unit invoke() {
            Intent intent = new Intent(SpecDetailsActivity.this, CameraActivity.class);
            // The whole SpecInfo travels as a Serializable extra under the same key that init
            // reads.
            intent.putExtra("specInfo", specInfo);
            startActivity(intent);
            return Unit.INSTANCE;
          }
        });
  }

  @Override
  public void init() {
    super.init();
    Serializable serializableExtra = getIntent().getSerializableExtra("specInfo");
    // A missing extra, or one of another type, becomes null and ends the screen through
    // exitOnDataError before any view is filled.
    SpecInfo spec = serializableExtra instanceof SpecInfo ? (SpecInfo) serializableExtra : null;
    if (spec == null) {
      exitOnDataError();
      return;
    }
    specInfo = spec;
    RecyclerView rvBackgroundColor = findViewById(ViewIds.rv_background_color);
    rvBackgroundColor.setAdapter((ColorAdapter) backgroundAdapter.getValue());
    RecyclerView rvCheckItem = findViewById(ViewIds.rv_check_item);
    rvCheckItem.setAdapter(getCheckItemAdapter());

    // Background colours come straight from the photo parameters, with no filtering.
    BaseItemAdapter.updateData$default(
        (ColorAdapter) backgroundAdapter.getValue(),
        specInfo.getPhoto_params().getBackground_color(),
        false,
        2,
        null);

    // face param handle
    if (specInfo.getFace_params() != null && !specInfo.getFace_params().isEmpty()) {
      expandedItems.addAll(specInfo.getFace_params());
      // More than four items shows the first four and reveals the toggle, e.g. 6 items shows 4.
      // Four or fewer shows them all and hides the toggle. With no face parameters, neither branch
      // runs.
      if (expandedItems.size() > 4) {
        BaseItemAdapter.updateData$default(
            getCheckItemAdapter(), expandedItems.subList(0, 4), false, 2, null);
        LinearLayout layoutExpansion = findViewById(ViewIds.layout_expansion);
        layoutExpansion.setVisibility(View.VISIBLE);
      } else {
        BaseItemAdapter.updateData$default(getCheckItemAdapter(), expandedItems, false, 2, null);
        LinearLayout layoutExpansion = findViewById(ViewIds.layout_expansion);
        layoutExpansion.setVisibility(View.GONE);
      }
    }

    if (!specInfo.getPhoto_params().is_print()) {
      ((TextView) findViewById(ViewIds.tv_save_print)).setText("不支持冲印");
      Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_red_white_confirm);
      // setCompoundDrawables draws with the drawable's current bounds, so they must be set first
      // or the icon would not show.
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      ((TextView) findViewById(ViewIds.tv_save_print)).setCompoundDrawables(drawable, null, null, null);
    }

    TextView tvSpecName = findViewById(ViewIds.tv_spec_name);
    tvSpecName.setText(specInfo.getPhoto_params().getSpec_name());

    TextView tvDpi = findViewById(ViewIds.tv_dpi);
    tvDpi.setText(specInfo.getPhoto_params().getPpi() + " dpi");

    TextView tvPx = findViewById(ViewIds.tv_px);
    // getOrNull yields null for a missing index, so a one-element list such as [295] prints "295 x
    // null px".
    tvPx.setText(
        CollectionsKt.getOrNull(specInfo.getPhoto_params().getPx_size(), 0)
            + " x "
            + CollectionsKt.getOrNull(specInfo.getPhoto_params().getPx_size(), 1)
            + " px");

    TextView tvMm = findViewById(ViewIds.tv_mm);
    tvMm.setText(
        CollectionsKt.getOrNull(specInfo.getPhoto_params().getMm_size(), 0)
            + " x "
            + CollectionsKt.getOrNull(specInfo.getPhoto_params().getMm_size(), 1)
            + " mm");

    TextView tvFormat = findViewById(ViewIds.tv_format);
    tvFormat.setText(specInfo.getPhoto_params().getFormat());
  }

  /**
   * Unwraps the lazy holder, creating the adapter on the first call.
   */
  public final CheckItemAdapter getCheckItemAdapter() {
    return (CheckItemAdapter) checkItemAdapter.getValue();
  }

  /**
   * Static route to the same adapter; the toggle listener uses it to read the number of rows
   * shown.
   */
  public static final CheckItemAdapter checkAdapterOf(SpecDetailsActivity activity) {
    return activity.getCheckItemAdapter();
  }
}
