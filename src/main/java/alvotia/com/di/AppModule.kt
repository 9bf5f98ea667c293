/*
 * Supplies Hilt's app-wide objects: one HTTP client, two Retrofit instances, the Room database, an
 * ExoPlayer and a Firestore handle, plus a binding from each repository interface to its
 * implementation. A call made through an ApiInterface or ApiInterfaceAmazon proxy goes through its
 * Retrofit and then the shared OkHttpClient, where the logging interceptor runs before the auth
 * interceptor. Each Retrofit picks its base address from backendUrl() when it is first built.
 * Providers marked @Singleton run once per SingletonComponent. The unscoped API-proxy and DAO
 * providers run again on each injection but wrap the same scoped objects.
 */
package alvotia.com.di

import android.app.Application
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.room.Room
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import alvotia.com.data.api.ApiInterface
import alvotia.com.data.api.ApiInterfaceAmazon
import alvotia.com.data.local.dao.ExamDao
import alvotia.com.data.local.dao.HomeDao
import alvotia.com.data.local.database.AlvotiaDatabase
import alvotia.com.repo.auth.AuthRepo
import alvotia.com.repo.auth.AuthRepoImpl
import alvotia.com.repo.competitive_exams.CExamsRepo
import alvotia.com.repo.competitive_exams.CExamsRepoImpl
import alvotia.com.repo.download.DownloadRepo
import alvotia.com.repo.download.DownloadRepoImpl
import alvotia.com.repo.gpt.GPTRepo
import alvotia.com.repo.gpt.GPTRepoImpl
import alvotia.com.repo.home.HomeRepo
import alvotia.com.repo.home.HomeRepoImpl
import alvotia.com.repo.live.LiveRepo
import alvotia.com.repo.live.LiveRepoImpl
import alvotia.com.repo.more.MoreOptionsRepo
import alvotia.com.repo.more.MoreOptionsRepoImpl
import alvotia.com.repo.more.MoreRepo
import alvotia.com.repo.more.MoreRepoImpl
import alvotia.com.repo.plus.PlusRepo
import alvotia.com.repo.plus.PlusRepoImpl
import alvotia.com.repo.user.UserRepo
import alvotia.com.repo.user.UserRepoImpl

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /**
     * backendUrl() reads the property on every call, but both Retrofit providers are singletons,
     * so only its value at their first construction counts; setting it later in the same process
     * has no effect.
     */
    companion object {
        /**
         * Runs and tests point the app at another backend (the stand-in server in stubs/) with
         * the system property "alvotia.backend", for example "http://127.0.0.1:8080/". Without it
         * the addresses below are used.
         */
        fun backendUrl(): String? = System.getProperty("alvotia.backend")
    }

    // Request bodies carry passwords and OTPs, so only request lines and status are logged
    private val interceptor = HttpLoggingInterceptor().apply {
        // BASIC writes the method, URL, response code, timing and body size, but no headers and no
        // bodies.
        level = HttpLoggingInterceptor.Level.BASIC
    }

    @Provides
    @Singleton
    fun provideContext(application: Application): Context = application

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // Called with no arguments, excludeFieldsWithModifiers removes Gson's default exclusion of
        // static and transient fields, so those are serialized too; the Retrofit converters below
        // create their own default Gson and do not use this instance.
        return GsonBuilder()
            .excludeFieldsWithModifiers()
            .create()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        authInterceptor: Interceptor,
        context: Context
    ): OkHttpClient {
        // Application interceptors run in the order they are added, so the logger records each
        // request before authInterceptor handles it; the 60-second limits apply separately to
        // connecting, writing and reading.
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .addInterceptor(authInterceptor)
            .build()
    }

    @Provides
    @Singleton
    @Named("normal")
    fun provideApi(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(backendUrl()?.let { "${it}api/" } ?: "https://api.learning-app.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    @Named("amazon")
    fun provideAmazonApi(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(backendUrl() ?: "https://functions.learning-app.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideAlvotiaDatabase(context: Context): AlvotiaDatabase {
        // When the schema version changes and no migration is given,
        // fallbackToDestructiveMigration makes Room drop and recreate every table, so cached rows
        // are lost on such an upgrade instead of the app crashing.
        return Room.databaseBuilder(
            context,
            AlvotiaDatabase::class.java,
            "appDatabase_com.example.schoolapp"
        ).fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    fun provideApiInterface(@Named("normal") retrofit: Retrofit): ApiInterface {
        // This provider is unscoped, so each injection creates a new proxy, but every proxy shares
        // the singleton "normal" Retrofit and its OkHttpClient.
        return retrofit.create(ApiInterface::class.java)
    }

    @Provides
    @Singleton
    fun provideAmazonApiInterface(@Named("amazon") retrofit: Retrofit): ApiInterfaceAmazon {
        return retrofit.create(ApiInterfaceAmazon::class.java)
    }

    @Provides
    fun provideAuthRepo(authRepoImpl: AuthRepoImpl): AuthRepo {
        return authRepoImpl
    }

    @Provides
    fun provideUserRepo(userRepoImpl: UserRepoImpl): UserRepo {
        return userRepoImpl
    }

    @Provides
    fun provideHomeRepo(homeRepoImpl: HomeRepoImpl): HomeRepo {
        return homeRepoImpl
    }

    @Provides
    fun provideMoreRepo(moreRepoImpl: MoreRepoImpl): MoreRepo {
        return moreRepoImpl
    }

    @Provides
    fun provideLiveRepo(liveRepoImpl: LiveRepoImpl): LiveRepo {
        return liveRepoImpl
    }

    @Provides
    fun provideDownloadRepo(downloadRepoImpl: DownloadRepoImpl): DownloadRepo {
        return downloadRepoImpl
    }

    @Provides
    fun providePlusRepo(plusRepoImpl: PlusRepoImpl): PlusRepo {
        return plusRepoImpl
    }

    @Provides
    fun provideGPTRepo(gptRepoImpl: GPTRepoImpl): GPTRepo {
        return gptRepoImpl
    }

    @Provides
    fun provideMoreOptionsRepo(moreOptionsRepoImpl: MoreOptionsRepoImpl): MoreOptionsRepo {
        return moreOptionsRepoImpl
    }

    @Provides
    fun provideCExamRepo(cExamsRepoImpl: CExamsRepoImpl): CExamsRepo {
        return cExamsRepoImpl
    }

    @Provides
    fun provideHomeDao(alvotiaDatabase: AlvotiaDatabase): HomeDao {
        // Each injection fetches a DAO from the singleton database, so every DAO reads and writes
        // the same database file.
        return alvotiaDatabase.homeDao()
    }

    @Provides
    fun provideExamDao(alvotiaDatabase: AlvotiaDatabase): ExamDao {
        return alvotiaDatabase.examDao()
    }

    @Provides
    @Singleton
    fun provideExoPlayer(context: Context): ExoPlayer {
        // Every class that injects the player gets this one instance, so playback state left by
        // one consumer is visible to the next.
        return ExoPlayer.Builder(context).build()
    }

    @Provides
    @Singleton
    fun provideFirebaseInstance(): FirebaseFirestore {
        // Firestore accepts settings only before any other use of the instance, and assigning them
        // afterwards throws, so this provider has to be the first code to touch the default
        // instance; with persistence off there is no offline cache, so reads need the network.
        val firestoreSettings = FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(false)
            .build()
        return FirebaseFirestore.getInstance().apply {
            this.firestoreSettings = firestoreSettings
        }
    }

    // Passes every request through unchanged
    @Provides
    @Singleton
    fun provideAuthInterceptor(): Interceptor {
        // This is the only Interceptor binding, so provideOkHttpClient adds it after the logger;
        // newBuilder().build() returns a request equal to the original.
        return Interceptor { chain ->
            val request = chain.request().newBuilder()
                .build()
            chain.proceed(request)
        }
    }
}
