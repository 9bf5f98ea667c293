/*
 * Binds MoreOptionsRepo to an injectable class with an empty constructor and no members.
 */
package alvotia.com.repo.more

import javax.inject.Inject

class MoreOptionsRepoImpl @Inject constructor() : MoreOptionsRepo
