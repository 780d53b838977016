package unnamed;

public interface ItemRemovalHandler {
	void onItemRemoved(MenuItemModel aItem);

}
