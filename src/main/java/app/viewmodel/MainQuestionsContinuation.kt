package app.viewmodel

import app.network.ApiClient

internal suspend fun MainViewModel.loadQuestions() {
    response { ApiClient.getHttpApi().getProblems("common_problem_v2") }.takeIf { it.success }?.let {
        questions.value = it.result
    }
}
