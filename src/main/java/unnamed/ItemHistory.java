package unnamed;

import java.util.ArrayList;

public class ItemHistory {
	
	ArrayList<MenuItemModel> items;
	ItemRemovalHandler listener;

	public ItemHistory() {
		items=new ArrayList<MenuItemModel>();
	}
	
	public boolean containsName(String aName) {
		return items.contains(aName);
	}
	
	public int count() {
		return items.size();
	}

	public synchronized MenuItemModel findMatch(MenuItemModel aItem) {
		MenuItemModel result=null;
		for (MenuItemModel item: items) {
			if (item.getName().equals(aItem.getName())) {
				result=item;
				break;
			}
		}
		return result;
	}

	public synchronized MenuItemModel findByName(String aName) {
		MenuItemModel result=null;
		for (MenuItemModel item : items) {
			if (aName==null) continue;
			if (aName.equals(item.getName())) {
				result=item;
				break;
			}
		}
		return result;
	}
	
	public synchronized void moveToFront(MenuItemModel aItem) {
		int i=0;
		boolean breakSeen=AutoCompleteDialog.getInitState()!=0;
		if (aItem!=null) {
			aItem.setTimestamp(System.currentTimeMillis());
			MenuItemModel match=findByName(aItem.getName());
			if (match!=null) {
				items.remove(match);
			}
			items.add(0,aItem);
		}
		for (MenuItemModel item : items) {
			item.setType(i);
			i++;
			if (breakSeen) break;
		}
		App.getInstance().viewModel.refresh();
	}
	
	public void remove(MenuItemModel aItem) {
		MenuItemModel match=findMatch(aItem);
		items.remove(match);
		if (listener!=null) listener.onItemRemoved(aItem);
		App.getInstance().viewModel.refresh();
	}

	public ArrayList<MenuItemModel> getItems() {
		return items;
	}

	public void setItems(ArrayList<MenuItemModel> aItems) {
		items = aItems;
	}

	public ItemRemovalHandler getListener() {
		return listener;
	}

	public void setListener(ItemRemovalHandler aListener) {
		listener = aListener;
	}

}
