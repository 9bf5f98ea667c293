/*
 * Implements GPTRepo with no state, built by injection through an empty constructor.
 */
package alvotia.com.repo.gpt

import javax.inject.Inject

class GPTRepoImpl @Inject constructor() : GPTRepo
