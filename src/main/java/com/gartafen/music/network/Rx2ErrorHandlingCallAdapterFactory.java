/*
 * Wraps each call adapter from RxJava2CallAdapterFactory. For the three reactive types it knows,
 * it replaces whatever error arrives with a RetrofitException built by asRetrofitException, so
 * subscribers get one exception type with a Kind.
 */
package com.gartafen.music.network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava2CallAdapterFactory whose Observables, Maybes and Singles fail with RetrofitException.
 */
public class Rx2ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Does the real adapting; this class only changes the error path.
     */
    private final RxJava2CallAdapterFactory original = RxJava2CallAdapterFactory.create();

    private Rx2ErrorHandlingCallAdapterFactory() {
    }

    public static CallAdapter.Factory create() {
        return new Rx2ErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> wrapped = original.get(returnType, annotations, retrofit);
        // Null means the standard factory cannot handle the return type, so Retrofit goes on to
        // its other factories.
        return wrapped == null ? null : new RxCallAdapterWrapper<>(retrofit, wrapped);
    }

    private static final class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        @SuppressWarnings("unchecked")
        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<?, ?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = (CallAdapter<R, ?>) wrapped;
        }

        @Override
        public Type responseType() {
            // Kept from the wrapped adapter so Retrofit converts the body to the same type.
            return wrapped.responseType();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public Object adapt(Call<R> call) {
            // Any other stream type the standard factory returns, such as Flowable or Completable,
            // passes through below with its errors unchanged.
            Object result = wrapped.adapt(call);
            if (result instanceof Observable) {
                // Swaps only the error; emitted values and completion pass through untouched.
                return ((Observable) result).onErrorResumeNext((io.reactivex.functions.Function<Throwable, Observable>) t -> Observable.error(asRetrofitException(t)));
            }
            if (result instanceof Maybe) {
                return ((Maybe) result).onErrorResumeNext((io.reactivex.functions.Function<Throwable, Maybe>) t -> Maybe.error(asRetrofitException(t)));
            }
            if (result instanceof Single) {
                return ((Single) result).onErrorResumeNext((io.reactivex.functions.Function<Throwable, Single>) t -> Single.error(asRetrofitException(t)));
            }
            return result;
        }

        private RetrofitException asRetrofitException(Throwable throwable) {
            // Already converted, so it is returned as is rather than wrapped again.
            if (throwable instanceof RetrofitException) {
                return (RetrofitException) throwable;
            }
            if (throwable instanceof HttpException) {
                retrofit2.Response<?> response = ((HttpException) throwable).response();
                // Non-2xx replies keep their Response and this Retrofit, so getErrorBodyAs can
                // later convert the error body.
                return RetrofitException.httpError(response, retrofit);
            }
            if (throwable instanceof IOException) {
                // IOException covers connection, timeout and stream failures, which become
                // NETWORK.
                return RetrofitException.networkError((IOException) throwable);
            }
            // Anything else, such as a RuntimeException thrown while converting the body, becomes
            // UNEXPECTED with the original as cause.
            return RetrofitException.unexpectedError(throwable);
        }
    }
}
