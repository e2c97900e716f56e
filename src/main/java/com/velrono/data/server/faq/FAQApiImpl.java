/*
 * Calls the practice endpoints under DataConstant.kjApiBaseUrl through the shared HTTP client and
 * exposes each call as an RxJava Observable. Every public method builds its request inside
 * Observable.create, so nothing is sent until subscription, and each subscription posts again on
 * the subscribing thread. Parameters go through putParam into the table from getHeaders(), the URL
 * comes from sign, and the parsed response is emitted before completion, while any exception
 * becomes onError.
 */
package com.velrono.data.server.faq;

import androidx.annotation.NonNull;

import com.velrono.data.DataConstant;
import com.velrono.data.server.AbsBaseApi;
import com.velrono.data.server.faq.response.FAQChaperListRes;
import com.velrono.data.server.faq.response.FAQKnowledgeListRes;
import com.velrono.data.server.material.response.MaterialListRes;
import com.velrono.data.server.response.ExamMaterialListRes;
import com.zaltenex.android.hqdns.IHqHttp;

import java.util.Hashtable;

import rx.Observable;
import rx.Subscriber;

public class FAQApiImpl extends AbsBaseApi implements IFAQApi {
    public FAQApiImpl(IHqHttp httpClient, String version, String pkg) {
        super(httpClient, version, pkg);
    }

    @Override
    public Observable<FAQChaperListRes> getChapterList(final int techId) {
        return Observable.create(new Observable.OnSubscribe<FAQChaperListRes>() {
            @Override
            public void call(Subscriber<? super FAQChaperListRes> subscriber) {
                try {
                    // tech_id is added to the table returned by getHeaders(), so whatever that
                    // table holds is posted along with it.
                    Hashtable<String, String> params = getHeaders();
                    putParam(params, "tech_id", techId);
                    String url = sign("/qbox_api/v1/pratice/get_chapter_list_by_tech_id");
                    FAQChaperListRes res = httpClient.post(url, params, FAQChaperListRes.class);
                    // One value, then completion; if the post throws, the catch calls onError
                    // before any onNext.
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<FAQKnowledgeListRes> getKnowledgeList(int chapterId) {
        // Copied into a final local so the anonymous class can capture it; the other methods mark
        // their parameters final instead.
        final int cp_id = chapterId;
        return Observable.create(new Observable.OnSubscribe<FAQKnowledgeListRes>() {
            @Override
            public void call(Subscriber<? super FAQKnowledgeListRes> subscriber) {
                try {
                    Hashtable<String, String> params = getHeaders();
                    putParam(params, "chapter_id", cp_id);
                    String url = sign("/qbox_api/v1/pratice/get_knowledge_list_by_chapter_id");
                    FAQKnowledgeListRes res = httpClient.post(url, params, FAQKnowledgeListRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<ExamMaterialListRes> getExamMaterialList(final String token, final int secondCategory) {
        return Observable.create(new Observable.OnSubscribe<ExamMaterialListRes>() {
            @Override
            public void call(Subscriber<? super ExamMaterialListRes> subscriber) {
                try {
                    Hashtable<String, String> params = getHeaders();
                    // A null token is skipped by putParam, so the request then has no
                    // zaltenex_token key at all.
                    putParam(params, "zaltenex_token", token);
                    putParam(params, "secondCategory", secondCategory);
                    // getMaterialList posts to this same path but sends category_id instead of
                    // secondCategory.
                    String url = sign("/qbox_api/v1/pratice/get_tech_book_list");
                    ExamMaterialListRes res = httpClient.post(url, params, ExamMaterialListRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 拼接完整的请求地址
     * @param url 请求路径
     * @return 完整的url
     */
    @Override
    public String sign(@NonNull String url) {
        // Plain concatenation with no slash added or encoding, so each path passed here carries
        // its own leading slash.
        return DataConstant.kjApiBaseUrl + url;
    }

    @Override
    public Observable<MaterialListRes> getMaterialList(final String token, final int categoryId) {
        return Observable.create(new Observable.OnSubscribe<MaterialListRes>() {
            @Override
            public void call(Subscriber<? super MaterialListRes> subscriber) {
                try {
                    Hashtable<String, String> params = getHeaders();
                    putParam(params, "zaltenex_token", token);
                    putParam(params, "category_id", categoryId);
                    String url = sign("/qbox_api/v1/pratice/get_tech_book_list");
                    MaterialListRes res = httpClient.post(url, params, MaterialListRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Null leaves the key out; any other value, including 0, is sent as String.valueOf, so int 7
     * becomes "7". Boxed ints are never null.
     */
    private void putParam(Hashtable<String, String> param, String key, Object value) {
        if (value == null) {
            return;
        }
        param.put(key, String.valueOf(value));
    }
}
