/*
 * A value pair of category name and URL form, both fixed at construction; the name is read through
 * getCategoryName.
 */
package social.mediabanner.designer.utils;

/**
 * A sticker or background category: its name, shown and filtered in the category lists, and its
 * URL-safe form.
 */
public class CategoryModule {

    String categoryName;
    String categoryUrl;

    public CategoryModule(String categoryName, String categoryUrl) {
        this.categoryName = categoryName;
        this.categoryUrl = categoryUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

}
