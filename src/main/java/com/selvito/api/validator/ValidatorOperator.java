/*
 * Passes each item of an RxJava stream on after checking it with an OVal validator. The subscriber
 * returned by call forwards items to the child; a validator exception or any constraint violation
 * becomes onError followed by unsubscribe, and a done flag keeps later events from reaching the
 * child. describe flattens the violations and their nested causes into one message for the
 * ValidationException.
 */
package com.selvito.api.validator;

import com.google.common.base.Preconditions;

import net.sf.oval.ConstraintViolation;
import net.sf.oval.Validator;

import java.util.List;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Subscriber;

/**
 * Checks every item with the OVal validator; the first invalid item ends the stream with a
 * {@link ValidationException}. A null item (an empty response) passes unchecked.
 */
public class ValidatorOperator<T> implements Observable.Operator<T, T> {

    @Nonnull
    private final Validator mValidator;

    public ValidatorOperator(@Nonnull Validator validator) {
        mValidator = Preconditions.checkNotNull(validator);
    }

    @Nonnull
    public static <T> ValidatorOperator<T> create(@Nonnull Validator validator) {
        return new ValidatorOperator<>(validator);
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> child) {
        // Built on the child, so it shares the child's subscription list and backpressure, and
        // unsubscribe in fail cancels upstream for the child as well.
        return new Subscriber<T>(child) {
            // Set by the first terminal event; afterwards onNext, onError and onCompleted are
            // dropped, so the child gets at most one terminal event.
            private boolean mDone;

            @Override
            public void onNext(T item) {
                if (mDone) {
                    return;
                }
                if (item != null) {
                    final List<ConstraintViolation> violations;
                    try {
                        // A RuntimeException from the validator ends the stream instead of
                        // escaping from onNext.
                        violations = mValidator.validate(item);
                    } catch (RuntimeException e) {
                        fail(e);
                        return;
                    }
                    if (!violations.isEmpty()) {
                        fail(new ValidationException(describe(violations)));
                        return;
                    }
                }
                child.onNext(item);
            }

            @Override
            public void onError(Throwable e) {
                if (!mDone) {
                    mDone = true;
                    child.onError(e);
                }
            }

            @Override
            public void onCompleted() {
                if (!mDone) {
                    mDone = true;
                    child.onCompleted();
                }
            }

            private void fail(@Nonnull Throwable e) {
                // onError runs first so that mDone is set before unsubscribing.
                onError(e);
                unsubscribe();
            }
        };
    }

    /**
     * Messages of the violations and, in parentheses, of their causes.
     */
    @Nonnull
    private static String describe(@Nonnull List<ConstraintViolation> violations) {
        final StringBuilder sb = new StringBuilder();
        for (ConstraintViolation violation : violations) {
            describe(sb, violation);
        }
        return sb.toString();
    }

    private static void describe(@Nonnull StringBuilder sb, @Nonnull ConstraintViolation violation) {
        // A comma goes before each message except the first one and the first one inside
        // parentheses: violations A with causes B and C, then D, give "A (B, C), D".
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '(') {
            sb.append(", ");
        }
        sb.append(violation.getMessage());
        final ConstraintViolation[] causes = violation.getCauses();
        if (causes != null && causes.length > 0) {
            sb.append(" (");
            for (ConstraintViolation cause : causes) {
                describe(sb, cause);
            }
            sb.append(")");
        }
    }
}
