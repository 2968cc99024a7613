/*
 * Starts Koin once per process in onCreate, before any screen resolves from it, with appModule as
 * the whole graph. The database and both DAOs are singletons, and the DAOs share one
 * DatabaseHelper. RemoteIrController is built from the context and two resolved dependencies.
 * Koin's viewModel factory creates the two ViewModels per owner. MobileAds is not started here but
 * by a separate call.
 */
package com.lanvatro.fenrivio.ads

import android.app.Application
import app.fenrivio.ir.RemoteIrController
import app.remote.control.RemoteViewModel
import com.google.android.gms.ads.MobileAds
import com.lanvatro.fenrivio.database.DatabaseHelper
import com.lanvatro.fenrivio.model.language.LanguageViewModel
import dao.AcSavedDao
import dao.RemoteDao
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import transition.DataFetcherFactory

/**
 * The Application: starts Koin with the app's graph. ViewModelInitializer resolves RemoteViewModel
 * and LanguageViewModel from it.
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            // This binding is what makes androidContext() inside the module definitions return
            // this Application.
            androidContext(this@MyApplication)
            modules(appModule)
        }
    }

    /** Called once by the splash screen after consent. */
    fun initializeMobileAds() {
        MobileAds.initialize(this)
    }

    companion object {
        val appModule = module {
            // DataFetcherFactory.getDatabase builds ACLOCAL.db from the asset once and keeps it.
            single<DatabaseHelper> { DataFetcherFactory().getDatabase(androidContext()) }
            single { RemoteDao(get<DatabaseHelper>()) }
            single { AcSavedDao(get<DatabaseHelper>()) }
            single { RemoteIrController(androidContext(), get(), get()) }
            viewModel { RemoteViewModel(get()) }
            viewModel { LanguageViewModel(androidContext()) }
        }
    }
}
