/*
 * Fetches the problem list and publishes it to questions on success.
 */
package app.viewmodel

import app.network.ApiClient

internal suspend fun SpecViewModel.loadQuestions() {
    request { ApiClient.getHttpApi().getProblems("common_problem_v2") }.takeIf { it.success }?.let {
        questions.value = it.result
    }
}
