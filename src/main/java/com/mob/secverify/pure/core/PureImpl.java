/*
 * Runs the one-key login flow and the pre-verification step that comes before it. Each public call
 * checks SDK state and environment on the caller's thread, warms the network, registers a
 * VerifyTask around an internal callback, then hands off to a worker LoginThread. The worker loads
 * operator config through obtainConfig, builds an OperatorTask and picks a path by the
 * CacheOAuthManager login mode: straight to the operator, or through the cached access code, in
 * either order. PreVerifyCache and AccessCodeCache carry results between calls, and successful
 * verification results pass through attachToken before they reach the caller through UIHandler.
 */
package com.mob.secverify.pure.core;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.secverify.util.AccessCodeChecker;
import com.mob.secverify.util.LocalConfig;
import com.mob.secverify.util.VerifyTask;
import com.mob.secverify.util.VerifyTimeRecorder;
import com.mob.secverify.common.ErrorChecker;
import com.mob.secverify.common.callback.InternalCallback;
import com.mob.secverify.common.callback.OperationCallback;
import com.mob.secverify.common.exception.VerifyErr;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.core.AccessCodeCache;
import com.mob.secverify.core.SdkConfig;
import com.mob.secverify.core.TokenFetcher;
import com.mob.secverify.datatype.AccessCode;
import com.mob.secverify.log.OperationType;
import com.mob.secverify.log.VerifyLog;
import com.mob.secverify.login.LoginThread;
import com.mob.secverify.login.LoginType;
import com.mob.secverify.login.impl.cache.CacheOAuthManager;
import com.mob.secverify.network.NetworkWarmup;
import com.mob.secverify.pure.support.ExceptionMapper;
import com.mob.secverify.pure.storage.PreVerifyCache;
import com.mob.secverify.pure.core.ope.OperatorTask;
import com.mob.secverify.pure.core.ope.cache.store.PreVerifyStore;
import com.mob.secverify.pure.entity.PreVerifyResult;
import com.mob.secverify.pure.entity.VerifyResult;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * 应用层接口
 */
public class PureImpl {
	/**
	 * Defaults to true and is overwritten later by the constructor's background thread, so reads
	 * made just after construction may still see the default.
	 */
	public static boolean isMob = true;
	private TokenFetcher tokenFetcher;

	// 每个接口请求一个，只能使用一次
	private VerifyTask verifyTask;

	/**
	 * The pending pre-verification task. preVerify's callback acts only while this is non-null and
	 * clears it when it delivers, so later results for the same task are ignored; a success
	 * arriving after timeout neither delivers nor clears it.
	 */
	private VerifyTask preLoginTask;

	/*
	 * 是不是预取号通过了
	 * */
	private volatile boolean preVerifyPassed = false;

	/**
	 * Guards assignment of verifyTask and the ownership checks in verify's internal callback.
	 */
	private Object lock=new Object();

	/**
	 * The isMob query runs on its own thread so construction does not block; any throwable is
	 * logged and the default value kept.
	 */
	public PureImpl() {
		VerifyLog.prepare();
		tokenFetcher = new TokenFetcher();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					isMob = MobSDK.isMob();
				} catch (Throwable t) {
					VerifyLog.getInstance().w(t, "[SecVerify][%s][%s] ==>%s", new Object[]{"PureImpl", "isMob", "isMob exception" + t.getMessage()});
				}
			}
		}).start();
	}

	/**
	 * 一键登录接口调用
	 */
	public void verify(final OperationCallback<VerifyResult> callback) {
		// With no callback there is nobody to report to, so nothing is started.
		if (callback == null)
			return;

		// Precondition failures are posted through UIHandler like every other result, so the
		// caller is never called back synchronously from verify.
		VerifyException e = ErrorChecker.checkSdkState();
		if (e != null) {
			final VerifyException finalE = e;
			UIHandler.sendEmptyMessage(0, new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					callback.onFailure(finalE);
					return false;
				}
			});
			return;
		}

		e = ErrorChecker.checkEnvironment();
		if (e != null) {
			final VerifyException finalE1 = e;
			UIHandler.sendEmptyMessage(0, new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					callback.onFailure(finalE1);
					return false;
				}
			});
			return;
		}
		// Both the warm-up and the 500 ms sleep run on the calling thread; any throwable,
		// including an interrupt, is swallowed so verification still proceeds.
		try {
			NetworkWarmup.getInstance().warmUp();
			Thread.sleep(500L);
		} catch (Throwable t) {
		}
		// One-element holder lets the anonymous callback, built before its task exists, later
		// learn which task it belongs to.
		final VerifyTask[] ownTask = new VerifyTask[1];
		final InternalCallback<VerifyResult> internalCallback = new InternalCallback<VerifyResult>() {
			public void complete(final VerifyResult data) {
				synchronized (lock) {
				// Acts only if the shared field still holds this call's own task.
				if (verifyTask != null && verifyTask == ownTask[0]) {
					// A success arriving after the task timed out clears the task but is not
					// passed to the caller.
					if (verifyTask.isTimedOut()) {
						verifyTask.cancel();
						verifyTask = null;
					} else {
						verifyTask.cancel();
						verifyTask = null;
						UIHandler.sendEmptyMessage(0, new Handler.Callback() {
							@Override
							public boolean handleMessage(Message msg) {
								callback.onComplete(data);
								return false;
							}
						});

					}
				}
				}


			}

			@Override
			public void onFailure(final VerifyException exception) {
				synchronized (lock) {
				if (verifyTask != null && verifyTask == ownTask[0]) {
					// Both branches clear the task and deliver the exception, whether or not the
					// task timed out.
					if (verifyTask.isTimedOut()) {
						verifyTask.cancel();
						verifyTask = null;
						UIHandler.sendEmptyMessage(0, new Handler.Callback() {
							@Override
							public boolean handleMessage(Message msg) {
								callback.onFailure(exception);
								return false;
							}
						});

					} else {
						verifyTask.cancel();
						verifyTask = null;
						UIHandler.sendEmptyMessage(0, new Handler.Callback() {
							@Override
							public boolean handleMessage(Message msg) {
								callback.onFailure(exception);
								return false;
							}
						});
					}
				}
				}
			}

			@Override
			public void onSuccess(VerifyResult data) {
				complete(data);
			}
		};

		// Any earlier task is dropped here. Its internal callback only acts while this shared
		// field still holds its own task, so a late result from it is ignored.
		synchronized (lock) {
			verifyTask = null;

			// Created before doVerify starts, so the callback can match it when the worker
			// reports.
			verifyTask = new VerifyTask(internalCallback, LoginType.LOGIN);
			ownTask[0] = verifyTask;
		}

		// Returns at once; the work continues on a LoginThread.
		doVerify(internalCallback);

	}


	/**
	 * Worker-side verification: obtains config, resolves the OperatorTask, then either fetches an
	 * operator token directly or tries to reuse a cached access code, falling back to pre-verify
	 * followed by verify.
	 */
	private final void doVerify(final InternalCallback<VerifyResult> callback) {
		//子线程执行
		new LoginThread("NoUI-Verify") {
			@Override
			protected void execute() {
				VerifyTimeRecorder.getInstance().beginVerify();
				OperatorConfig config = obtainConfig(OperationType.VERIFY);
				if (null == config) {
					callback.onFailure(new VerifyException(VerifyErr.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR));
					return;
				}

				if (config.getData() != null) {
					OperatorConfigurator.applyConfig(config.getData());
					// The returned array holds an error at index 0 and the OperatorTask at index
					// 1; the error is checked first, then a missing task is reported with the
					// fixed 6119101 code.
					Object[] object = OperatorConfigurator.obtainOperatorLogin(config.getData());
					if (object[0] != null) {
						callback.onFailure((VerifyException) object[0]);
						return;
					}

					if (object[1] == null){
						callback.onFailure(new VerifyException(6119101, "Server did not send configuration"));
						return;
					}

					// Operator state is checked only after the server config has been applied.
					VerifyException e = ErrorChecker.checkOperatorState();
					if (e != null) {
						callback.onFailure(e);
						return;
					}

					OperatorTask operatorTask = (OperatorTask) object[1];

					// Modes -1 and 0 skip all caching; any other mode tries the cached pre-verify
					// result and access code first.
					int oAuthLoginMode = CacheOAuthManager.getInstance().getLoginMode();

					// status 为 -1 或 0 时直接向运营商取号
					if (oAuthLoginMode == -1 || oAuthLoginMode == 0) {
						fetchAccessToken(callback, operatorTask);

					} else {

						VerifyLog.getInstance().d("[SecVerify] ==>%s", "====> fk verify");

						// 获取预取号结果
						PreVerifyResult preVerifyResult = PreVerifyCache.getInstance().getPreVerifyResult();

						// 获取code
						AccessCode accessCode = AccessCodeCache.getInstance().getAccessCode();

						// A cached result counts as fresh only if it expires more than 30 seconds
						// from now. With expireAt = now + 40000 the left side is now + 10000, so
						// it is used; with now + 20000 it is now − 10000 and pre-verify runs
						// again.
						if (preVerifyResult != null
								&& preVerifyResult.getExpireAt() - 30 * 1000 > System.currentTimeMillis()) {
							if (accessCode != null) {
								boolean isValid = accessCode.isCh();
								boolean isChange = AccessCodeChecker.isChanged(accessCode);

								VerifyLog.getInstance().d("[SecVerify] ==>%s", "Has cached access code. che: " + isValid + ", chg: " + isChange);

								// Valid and unchanged: reuse the cached phone and access info and
								// only attach a token. Valid but changed: drop both caches and
								// redo pre-verify then verify. Not valid: go to the operator.
								if (isValid && !isChange) {
									VerifyLog.getInstance().d("[SecVerify] ==>%s", "to fk page");
									VerifyResult verifyResult = new VerifyResult(accessCode.getSecurityPhone(), CacheOAuthManager.getInstance().getAccessInfo(), PreVerifyCache.getInstance().getVerifyToken());
									attachToken(verifyResult, callback);

								} else if (isValid && isChange) {
									// Clearing both caches first keeps the stale code and result
									// from being picked up again by the checks above on a later
									// call.
									AccessCodeCache.getInstance().setAccessCode(null);
									PreVerifyCache.getInstance().setPreVerifyResult(null);
									preVerifyThenVerify(operatorTask, callback);

								} else {
									VerifyLog.getInstance().d("[SecVerify] ==>%s", "to op page");
									fetchAccessToken(callback, operatorTask);
								}

							} else {
								preVerifyThenVerify(operatorTask, callback);
							}

						} else {
							VerifyLog.getInstance().d("[SecVerify] ==>%s", "No cached access code, do pre verify");
							preVerifyThenVerify(operatorTask, callback);
						}
					}

				} else if (config.getError() != null) {
					callback.onFailure(config.getError());
				} else {
					callback.onFailure(new VerifyException(6119101, "Server did not send configuration"));
				}
			}

		}.start();
	}

	/**
	 * 预取号接口
	 */
	public void preVerify(final OperationCallback<PreVerifyResult> callback) {
		// Same entry checks, posting and warm-up as verify, but for the pre-verification task.
		if (callback == null)
			return;

		VerifyException e = ErrorChecker.checkSdkState();

		if (e != null) {
			final VerifyException finalE = e;
			UIHandler.sendEmptyMessage(0, new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					callback.onFailure(finalE);
					return false;
				}
			});
			return;
		}

		e = ErrorChecker.checkEnvironment();

		if (e != null) {
			final VerifyException finalE = e;
			UIHandler.sendEmptyMessage(0, new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					callback.onFailure(finalE);
					return false;
				}
			});
			return;
		}

		try {
			NetworkWarmup.getInstance().warmUp();
			Thread.sleep(500L);
		} catch (Throwable t) {
		}
		final InternalCallback<PreVerifyResult> internalCallback = new InternalCallback<PreVerifyResult>() {

			public void complete(final PreVerifyResult data) {
				// Success is delivered only while the task is pending and not timed out.
				if (preLoginTask != null && !preLoginTask.isTimedOut()) {
					preLoginTask.cancel();
					preLoginTask = null;
					UIHandler.sendEmptyMessage(0, new Handler.Callback() {
						@Override
						public boolean handleMessage(Message msg) {
							callback.onComplete(data);
							return false;
						}
					});
				}
			}

			@Override
			public void onFailure(final VerifyException exception) {

				if (preLoginTask != null) {
					// On timeout, if the operator pre-verify had passed by the time the handler
					// runs, a result cached meanwhile is reported as success instead of the error;
					// both cache entries are cleared afterwards in that case.
					if (preLoginTask.isTimedOut()) {
						preLoginTask.cancel();
						preLoginTask = null;
						UIHandler.sendEmptyMessage(0, new Handler.Callback() {
							@Override
							public boolean handleMessage(Message msg) {

								// 如果预取号成功走这里
								if (preVerifyPassed) {

									PreVerifyResult preVerifyResult = PreVerifyCache.getInstance().getPreVerifyResult();

									if (preVerifyResult != null) {
										callback.onComplete(preVerifyResult);

									} else {
										callback.onFailure(exception);
									}

									PreVerifyCache.getInstance().setAccessCode(null);
									PreVerifyCache.getInstance().setPreVerifyResult(null);
								} else {
									callback.onFailure(exception);
								}

								return false;
							}
						});

					} else {
						preLoginTask.cancel();
						preLoginTask = null;
						UIHandler.sendEmptyMessage(0, new Handler.Callback() {
							@Override
							public boolean handleMessage(Message msg) {
								callback.onFailure(exception);
								return false;
							}
						});
					}
				}
			}

			@Override
			public void onSuccess(PreVerifyResult data) {
				complete(data);
			}

		};

		// The new task is in place before doPreVerify starts, so the callback finds it set.
		preLoginTask = null;

		preLoginTask = new VerifyTask(internalCallback, LoginType.PRELOGIN);

		doPreVerify(internalCallback);

	}


	/**
	 * Worker-side pre-verification: same config and OperatorTask resolution as doVerify, then
	 * either reuses a fresh cached result or runs preVerifyFlow.
	 */
	private final void doPreVerify(final InternalCallback<PreVerifyResult> callback) {

		//子线程执行
		new LoginThread("NoUI-Preverify") {
			@Override
			protected void execute() {
				VerifyTimeRecorder.getInstance().beginPreVerify();
				OperatorConfig config = obtainConfig(OperationType.PREVERIFY);
				if (config != null) {
					if (config.getData() != null) {

						OperatorConfigurator.applyConfig(config.getData());
						Object[] object = OperatorConfigurator.obtainOperatorLogin(config.getData());
						if (object[0] != null) {
							callback.onFailure((VerifyException) object[0]);
							return;
						}

						if (object[1] == null){
							callback.onFailure(new VerifyException(6119101, "Server did not send configuration"));
							return;
						}

						VerifyException e = ErrorChecker.checkOperatorState();
						if (e != null) {
							callback.onFailure(e);
							return;
						}
						OperatorTask operatorTask = (OperatorTask) object[1];
						PreVerifyResult preVerifyResult = PreVerifyCache.getInstance().getPreVerifyResult();

						// Same 30-second freshness rule as doVerify; a fresh result is marked used
						// in PreVerifyStore and returned without contacting the operator.
						if (preVerifyResult == null || preVerifyResult.getExpireAt() - 30 * 1000 <= System.currentTimeMillis()) {
							preVerifyFlow(operatorTask, callback, OperationType.PREVERIFY);

						} else {
							// 获取预取号缓存成功
							PreVerifyStore.getInstance(MobSDK.getContext()).markCacheUsed();

							callback.onSuccess(preVerifyResult);
						}


					} else if (config.getError() != null) {
						callback.onFailure(config.getError());
					} else {
						callback.onFailure(new VerifyException(6119101, "Server did not send configuration"));
					}
				} else {
					callback.onFailure(new VerifyException(VerifyErr.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR));
				}
			}

		}.start();

	}

	/**
	 * Pre-verifies under the VERIFY operation type so timing is recorded for verify; on success
	 * the pre-verify result itself is discarded and an operator token is fetched, while a failure
	 * is passed on unchanged.
	 */
	private void preVerifyThenVerify(final OperatorTask operatorTask, final InternalCallback<VerifyResult> callback) {
		preVerifyFlow(operatorTask, new InternalCallback<PreVerifyResult>() {
			public void complete(PreVerifyResult preVerifyResult) {
				VerifyLog.getInstance().d("[SecVerify] ==>%s", "to op page");
				fetchAccessToken(callback, operatorTask);
			}

			@Override
			public void onFailure(VerifyException exception) {
				VerifyLog.getInstance().d("[SecVerify] ==>%s", "pre fail, end!");
				callback.onFailure(exception);
			}

			@Override
			public void onSuccess(PreVerifyResult data) {
				complete(data);
			}
		}, OperationType.VERIFY);
	}

	/**
	 * Mode 1 tries the cached access code first, and preVerifyFromCache falls back to the operator
	 * on failure; every other mode asks the operator first.
	 */
	private void preVerifyFlow(final OperatorTask operatorTask, final InternalCallback<PreVerifyResult> callback, final OperationType type) {
		if (CacheOAuthManager.getInstance().getLoginMode() == 1) {
			preVerifyFromCache(callback, operatorTask, null, null, type, null);
		} else {
			requestPreVerify(callback, operatorTask, type);
		}
	}

	/**
	 * Asks the operator to pre-verify, then, depending on login mode, either stores and returns
	 * its result or continues to the access-code cache.
	 */
	private void requestPreVerify(final InternalCallback<PreVerifyResult> callback, final OperatorTask operatorTask, final OperationType type) {
		VerifyTimeRecorder.getInstance().markStagePreVerified(type);
		if (operatorTask != null) {
			operatorTask.preVerify(new InternalCallback<PreVerifyResult>() {
				public void complete(PreVerifyResult data) {
					preVerifyPassed = true;
					VerifyTimeRecorder.getInstance().recordPreVerifyResult(type, null);
					// Modes -1, 0, 1 and 3 store the operator result and report it. Modes 2 and 4
					// go on to fetch the cached access code for the phone number, using the cached
					// phone when the result has none, and pass the operator result along so it can
					// still be returned if that fetch fails.
					int oAuthLoginMode = CacheOAuthManager.getInstance().getLoginMode();
					if (oAuthLoginMode == -1 || oAuthLoginMode == 0) {
						PreVerifyResult preVerifyResult = data;
						PreVerifyCache.getInstance().setPreVerifyResult(data);
						callback.onSuccess(preVerifyResult);

					} else if (oAuthLoginMode == 1) {
						PreVerifyResult preVerifyResult = data;
						PreVerifyCache.getInstance().setPreVerifyResult(data);
						callback.onSuccess(preVerifyResult);
					} else if (oAuthLoginMode == 2 || oAuthLoginMode == 4) {
						String phoneNumber = data != null ? data.getSecurityPhone() : "";
						if (TextUtils.isEmpty(phoneNumber)) {
							phoneNumber = CacheOAuthManager.getInstance().getCachedPhone();
						}
						preVerifyFromCache(callback, operatorTask, phoneNumber, data, type, null);

					} else if (oAuthLoginMode == 3) {
						PreVerifyResult preVerifyResult = data;
						PreVerifyCache.getInstance().setPreVerifyResult(data);
						callback.onSuccess(preVerifyResult);
					}
				}

				@Override
				public void onFailure(VerifyException exception) {
					preVerifyPassed = false;
					VerifyTimeRecorder.getInstance().recordPreVerifyResult(type, exception);
					// Modes 3 and 4 fall back to the cache and pass the operator exception along
					// so it is the one reported if the cache also fails; the other listed modes
					// report the failure directly.
					int oAuthLoginMode = CacheOAuthManager.getInstance().getLoginMode();
					if (oAuthLoginMode == -1 || oAuthLoginMode == 0) {
						callback.onFailure(exception);
					} else if (oAuthLoginMode == 1) {
						callback.onFailure(exception);
					} else if (oAuthLoginMode == 2) {
						callback.onFailure(exception);
					} else if (oAuthLoginMode == 3 || oAuthLoginMode == 4) {
						preVerifyFromCache(callback, operatorTask, null, null, type, exception);
					}
				}

				@Override
				public void onSuccess(PreVerifyResult data) {
					complete(data);
				}
			});
		}
	}

	/**
	 * Fetches a cached access code for the given number; on success builds a PreVerifyResult from
	 * its phone and the stored verify token and stores both in PreVerifyCache.
	 */
	private void preVerifyFromCache(final InternalCallback<PreVerifyResult> callback, final OperatorTask operatorTask, String number, final PreVerifyResult preVerifyResult, final OperationType type, final VerifyException ce) {

		VerifyTimeRecorder.getInstance().markStageCached(type);

		CacheOAuthManager.getInstance().fetchAccessCode(number, new InternalCallback<AccessCode>() {
			public void complete(AccessCode data) {
				PreVerifyResult result = new PreVerifyResult(data.getSecurityPhone(), PreVerifyCache.getInstance().getVerifyToken());
				PreVerifyCache.getInstance().setPreVerifyResult(result);
				PreVerifyCache.getInstance().setAccessCode(data);

				callback.onSuccess(result);
				VerifyTimeRecorder.getInstance().recordCacheResult(type, null);
			}

			@Override
			public void onFailure(VerifyException exception) {
				VerifyLog.getInstance().d("[SecVerify] ==>%s", "preverify from cache failed:  " + exception.getMessage());
				// Mode 1 means the cache was tried first, so the operator is asked next. In modes
				// 2 to 4 the operator was asked first: its result is returned if there is one,
				// else its error, else this cache error. Example: mode 3, operator fails with ce,
				// cache fails, so ce is reported.
				if (CacheOAuthManager.getInstance().getLoginMode() == 1) {
					requestPreVerify(callback, operatorTask, type);
					VerifyTimeRecorder.getInstance().recordCacheResult(type, exception);
				} else if (CacheOAuthManager.getInstance().getLoginMode() == 2 || CacheOAuthManager.getInstance().getLoginMode() == 3 || CacheOAuthManager.getInstance().getLoginMode() == 4) {
					if (preVerifyResult != null) {
						callback.onSuccess(preVerifyResult);
					} else {
						VerifyLog.getInstance().d("[SecVerify] ==>%s", "get preVerify from carrier success,but the code is null");
						if (ce != null) {
							callback.onFailure(ce);
						} else {
							callback.onFailure(exception);
						}
					}
					VerifyTimeRecorder.getInstance().recordCacheResult(type, exception);
				}
			}

			@Override
			public void onSuccess(AccessCode data) {
				complete(data);
			}
		});
	}

	/**
	 * 执行获取Token流程
	 */
	private void fetchAccessToken(final InternalCallback<VerifyResult> callback, final OperatorTask operatorTask) {
		if (operatorTask != null) {
			// Restarts verify timing so the recorded verify result covers only this operator call.
			VerifyTimeRecorder.getInstance().restartVerify();
			operatorTask.verify(new InternalCallback<VerifyResult>() {
				public void complete(VerifyResult data) {
					VerifyTimeRecorder.getInstance().recordVerifyResult(null);
					// 将token等附加到结果中
					if (data != null) {
						attachToken(data, callback);
					} else {
						VerifyException exception = new VerifyException(VerifyErr.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR);
						callback.onFailure(ExceptionMapper.convert(exception));
					}
				}

				@Override
				public void onFailure(VerifyException exception) {
					VerifyTimeRecorder.getInstance().recordVerifyResult(exception);
					callback.onFailure(ExceptionMapper.convert(exception));
				}

				@Override
				public void onSuccess(VerifyResult data) {
					complete(data);
				}
			});
		}
	}

	/**
	 * 获取并附加token等变化的信息到验证结果中
	 */
	private void attachToken(final VerifyResult result, final InternalCallback callback) {
		tokenFetcher.fetchToken(true, new InternalCallback<String>() {

			public void complete(String data) {
				result.setToken(data);
				callback.onSuccess(result);
			}

			@Override
			public void onFailure(VerifyException exception) {
				callback.onFailure(exception);
			}

			@Override
			public void onSuccess(String data) {
				complete(data);
			}
		});
	}

	/**
	 * 获取初始化结果
	 *
	 * @return 可能为空
	 */
	private OperatorConfig obtainConfig(OperationType type) {
		VerifyTimeRecorder.getInstance().markStageInit(type);
		OperatorConfig config = new OperatorConfig();
		// 未初始化完成时等待SDK初始化结果
		if (!SdkConfig.initialized) {
			config = awaitConfig(config);
		} else {
			// 优先读取已缓存的配置，本地配置次之
			HashMap<String, String> map = SdkConfig.getInstance().getCachedConfig();
			if (map != null) {
				config = new OperatorConfig(map, null);
			} else {
				map = LocalConfig.load();
				if (map != null) {
					config = new OperatorConfig(map, null);
				} else {
					config = awaitConfig(config);
				}
			}
		}

		if (config != null) {
			VerifyTimeRecorder.getInstance().recordInitResult(type, config.getError());
		}
		return config;
	}

	/**
	 * Runs ConfigLoader on the SDK executor and blocks until it finishes. If the wait throws, the
	 * empty config passed in is returned; a null from the loader is returned as null.
	 */
	private OperatorConfig awaitConfig(OperatorConfig config) {
		Future<OperatorConfig> result = SdkConfig.getInstance().getExecutor().submit(new ConfigLoader());
		try {
			config = result.get();
		} catch (ExecutionException e) {
			VerifyLog.getInstance().d(e, "[SecPure][%s][%s] ==>%s", new Object[]{"getInitResult ExecutionException"});
		} catch (InterruptedException e) {
			VerifyLog.getInstance().d(e, "[SecPure][%s][%s] ==>%s", new Object[]{"getInitResult InterruptedException"});
		}
		// A loaded config without data is filled from the cached config, then the local one; both
		// may be null, which leaves the callers' no-data error branches to handle it.
		if (config != null && config.getData() == null) {
			HashMap<String, String> map = SdkConfig.getInstance().getCachedConfig();
			if (map == null) {
				map = LocalConfig.load();
			}
			config.setData(map);
		}
		return config;
	}
}
