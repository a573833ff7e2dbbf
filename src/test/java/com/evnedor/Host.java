package com.evnedor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evnedor.base.db.DatabaseHelper;
import com.evnedor.base.model.UserInfoModel;
import com.evnedor.reporter.service.ReportService;
import com.evnedor.resource.api.API;
import com.evnedor.stub.NewsServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The host's part for tests and the start: the news server stand-in, the login, the service runs.
 * As a rule, it runs a fresh stand-in for each test.
 */
public final class Host extends ExternalResource {
	public NewsServer server;

	@Override
	protected void before() throws Exception {
		server = startServer();
	}

	@Override
	protected void after() {
		server.stop();
	}

	/** Starts the stand-in on 127.0.0.1 and points the app's addresses at it. */
	public static NewsServer startServer() throws Exception {
		NewsServer server = NewsServer.start();
		API.COMMON_URL = server.url();
		API.COUNT_URL = server.countUrl();
		return server;
	}

	/** Stores the logged-in user, as the login screen does. */
	public static void login(String userGuid) throws Exception {
		UserInfoModel user = new UserInfoModel();
		user.setUserGUID(userGuid);
		DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
		helper.getDao(UserInfoModel.class).create(user);
		helper.close();
	}

	/** Runs ReportService for each service intent started so far and delivers the replies. */
	public static void runServices() throws InterruptedException {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			ServiceController<ReportService> service = Robolectric.buildService(ReportService.class, intent)
					.create().startCommand(0, 1);
			long deadline = System.currentTimeMillis() + 10000;
			while (!shadowOf(service.get()).isStoppedBySelf() && System.currentTimeMillis() < deadline) {
				Thread.sleep(5);
			}
			shadowOf(Looper.getMainLooper()).idle();
			service.destroy();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
