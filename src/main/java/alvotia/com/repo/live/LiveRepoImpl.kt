/*
 * Binds LiveRepo to an injectable class with no dependencies and no members.
 */
package alvotia.com.repo.live

import javax.inject.Inject

class LiveRepoImpl @Inject constructor() : LiveRepo
