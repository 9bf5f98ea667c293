/*
 * Gives DownloadRepo a stateless implementation an injector builds without arguments.
 */
package alvotia.com.repo.download

import javax.inject.Inject

class DownloadRepoImpl @Inject constructor() : DownloadRepo
