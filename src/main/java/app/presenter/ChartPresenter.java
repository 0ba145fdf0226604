package app.presenter;

import app.base.BasePresenter;

import screens.QrReaderView;

import app.events.SavingEvents;

import app.requests.ServiceOkHttp;

/**
 * Presenter whose two constructors differ only in what they pass to the base, each with the same
 * value 10.
 */
public final class ChartPresenter extends BasePresenter {
   public final ServiceOkHttp state;

   public ChartPresenter(SavingEvents model) {
      super(model, 10);
      // Each presenter builds its own ServiceOkHttp rather than sharing one.
      this.state = new ServiceOkHttp();
   }

   public ChartPresenter(QrReaderView view) {
      super(view, 10);
      this.state = new ServiceOkHttp();
   }

}
