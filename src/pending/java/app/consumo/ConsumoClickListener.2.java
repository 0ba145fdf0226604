// Rest of app.consumo.ConsumoClickListener (src/main/java/app/consumo/ConsumoClickListener.java): kind 0 of
// onItemClick, whose PromptInfoBuilder.select is in no file and nothing creates the kind. It goes back into
// that class when its caller comes in.
import app.http.PromptInfoBuilder;

            case 0:
                PromptInfoBuilder.select((PromptInfoBuilder) this.target, index);
                return;
