package unnamed;

interface RowActionHandler {
	void onItemSelected(MenuItemModel item, int row);
	void onItemActivated(MenuItemModel item, int row);
}
