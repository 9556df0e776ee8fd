package a.b.iptvplayerbase.Data;

import a.b.iptvplayerbase.Model.xtream.Category;

import io.reactivex.Single;

import java.util.List;

/**
 * DAO of the Category table; CategoryDaoAccess_Impl holds the SQL of each method.
 */
public abstract class CategoryDaoAccess {

    public CategoryDaoAccess() {
    }

    /**
     * Blocking insert of the whole list in one transaction; a row whose categoryId is already
     * stored replaces the stored one.
     */
    public abstract void insert(List<Category> categories);

    /**
     * Blocking delete of every category of this type.
     */
    public abstract void deleteByType(String type);

    /**
     * The categories of this type in categoryOrder, read on subscription.
     */
    public abstract Single<List<Category>> getByType(String type);
}
