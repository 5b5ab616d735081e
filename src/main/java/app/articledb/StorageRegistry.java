/*
 * Singleton that, in init, keeps the application context and sets up each DAO. For every DAO it
 * calls getInstance and then the DAO's static init or initialize with that context.
 */
package app.articledb;

import android.content.Context;

public class StorageRegistry
{
	static StorageRegistry instance;

	Context context;
	
	public Context getContext()
	{
		return context;
	}

	public void init(Context ctx)
	{
		this.context = ctx;

		// For DaoduDao and FtInfoDao, getInstance only creates the object; the following init
		// creates the static helper that their database calls need.
		DaoduDao.getInstance();
		DaoduDao.init(ctx);

		ProductDao.getInstance();
		ProductDao.initialize(context);

		FtInfoDao.getInstance();
		FtInfoDao.init(context);

		UserInfoDao.getInstance();
		UserInfoDao.init(context);
		
		ArticleDao.getInstance();
		ArticleDao.init(context);

		ZbInfoDao.getInstance();
		ZbInfoDao.initialize(context);
		
		ZxInfoDao.getInstance();
		ZxInfoDao.initialize(context);
	}

	private StorageRegistry()
	{
	}

	private static synchronized void createInstance()
	{
		instance = new StorageRegistry();
	}

	public static StorageRegistry getInstance()
	{
		if(instance == null)
		{
			createInstance();
		}
		return instance;
	}

}
