/*
 * Receives loaded clothes groups and reports a chosen clothes item by its key.
 */
package app.ui.callback;

import com.cymezo.comm.model.ClothesGroupBean;

import java.util.List;

public interface ClothesGroupCallback {

    void onClothesGroupsLoaded(List<ClothesGroupBean> groups);

    void selectClothes(String clothesKey);
}
