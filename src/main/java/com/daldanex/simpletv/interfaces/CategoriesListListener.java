/*
 * Callbacks for a category list: a category picked, a return to the menu, and a parental password
 * prompt answered later as a Single<Boolean>.
 */
package com.daldanex.simpletv.interfaces;

import com.daldanex.simpletv.models.adapters.CategoryItemModel;

import io.reactivex.Single;

public interface CategoriesListListener {

    void categorySelected(CategoryItemModel categoryItemModel);
    Single<Boolean> promptParentalPassword();
    void goToMenu();

}
