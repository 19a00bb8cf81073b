package app.driver;

/**
 * The variable of the title bottom sheet layout (title_bottom_sheet_dialog_fragment): the binding
 * shows its title and content and calls onIconClick when the icon is tapped. No screen in the tree
 * inflates that layout or sets a model yet.
 */
public interface TitleBottomSheetModel {
    String getTitle();

    String getContent();

    void onIconClick();
}
