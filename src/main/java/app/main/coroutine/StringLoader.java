/*
 * Kotlin suspend lambda with no parameters that fetches data for query through the API from
 * MainModule and returns whatever fetch produces. invoke builds a fresh instance that carries the
 * same query and starts with label at 0, then runs invokeSuspend. The label field lets that same
 * instance be re-entered when fetch suspends and later resumes.
 */
package app.main.coroutine;

import app.client.core.Strings;
import app.client.core.main.repository.MainRepository;

import com.norrira.lite.main.MainModule;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import support.result.ResultUtils;

public final class StringLoader extends SuspendLambda implements Function1<Object, Object> {
  public int label;

  public final String query;

  public StringLoader(String query, Continuation continuation) {
    super(1, continuation);
    this.query = query;
  }

  @Override
  @NotNull
  public final Continuation<Unit> create(
      @NotNull Continuation<?> $completion) {
    return (Continuation<Unit>) (Continuation) new StringLoader(query, $completion);
  }

  @Override
  public final Object invoke(Object p1) {
    return ((StringLoader) (Continuation) create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object $result) {
    CoroutineSingletons coroutineSuspendedResult = CoroutineSingletons.COROUTINE_SUSPENDED;
    // label 0 starts the request, label 1 resumes with its result
    switch (label) {
      case 0:
        ResultUtils.throwOnFailure($result);
        MainRepository.Api repository = MainModule.Companion.getApi();
        String s = query;
        // Label is set before fetch is called, so if fetch suspends, the resume enters case 1
        // instead of repeating the request.
        label = 1;
        $result = repository.fetch(s, this);
        // On suspension the marker is handed up to the caller; otherwise the fetched value is
        // returned at once.
        if ($result == coroutineSuspendedResult) {
          return coroutineSuspendedResult;
        }
        break;
      case 1:
        ResultUtils.throwOnFailure($result);
        break;
      default:
        throw new IllegalStateException(Strings.decode(""));
    }
    return $result;
  }
}
