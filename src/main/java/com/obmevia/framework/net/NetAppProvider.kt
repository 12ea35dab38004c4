package com.obmevia.framework.net

import com.obmevia.framework.clean.RepositoryMgr
import com.obmevia.framework.net.repository.BaseFrameworkRepository
import com.obmevia.framework.net.repository.impl.BaseFrameworkRepositoryImpl

/**
 * Registers the framework's repositories in RepositoryMgr. Calling it again replaces them with new
 * instances.
 */
object NetAppProvider {

    fun createRepository() {
        RepositoryMgr.instance()
            .addRepository(BaseFrameworkRepository::class.java, BaseFrameworkRepositoryImpl())
    }
}
