/*
 * Background thread that writes the manager's current product list into the product table in one
 * transaction. It locks on the DAO so the write cannot overlap loadProducts' read.
 */
package app.account;

class CacheSaveThread extends Thread{
	
	final InfoProductManager manager;
	
	CacheSaveThread(InfoProductManager manager){
		super();
		this.manager=manager;
	}
	
	public void run(){
		synchronized (manager.cacheStore) {

			manager.cacheStore.beginTransaction();
			manager.cacheStore.insertOrUpdateAll(manager.products,true);
			manager.cacheStore.commitAndClose();
			manager.cacheStore.closeDatabase();
		}		
	}
}
