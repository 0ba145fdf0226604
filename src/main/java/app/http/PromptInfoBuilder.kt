package app.http

import app.handler.DispatchHandler
import app.milestones.detail.ProfileDataSource

/**
 * The profile repository (SingletonComponent.profileRepository builds it): the profile's remote
 * data source, which the profile use cases read as [dataSource], and the local one over the stored
 * preferences (DispatchHandler kind 21).
 */
class PromptInfoBuilder(@JvmField val dataSource: ProfileDataSource, @JvmField val localDataSource: DispatchHandler)
